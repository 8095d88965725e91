// Stand-in for Gson (obfuscated i7.h_2); wraps com.google.gson.Gson, honouring mapping.JsonName and writing i7.p_2 as its JsonObject.
package i7;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;

import mapping.JsonName;

public final class h_2 {
    public final Gson a = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(JsonName.class)
                    ? field.getAnnotation(JsonName.class).value() : field.getName())
            .registerTypeAdapter(p_2.class, (JsonSerializer<p_2>) (src, type, context) -> src.a)
            .create();
}
