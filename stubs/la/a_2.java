// Stand-in for Retrofit's GsonConverterFactory (obfuscated la.a_2): bodies as JSON through i7.h_2.
package la;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.Type;

import ka.b0_2;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class a_2 extends b0_2.ConverterFactory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final i7.h_2 gson;

    public a_2(i7.h_2 gson) {
        this.gson = gson;
    }

    @Override
    public b0_2.Converter<ResponseBody, ?> responseBody(Type type, b0_2 retrofit) {
        TypeAdapter<?> adapter = gson.a.getAdapter(TypeToken.get(type));
        return body -> {
            JsonReader reader = gson.a.newJsonReader(body.charStream());
            Object value = adapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return value;
        };
    }

    @Override
    public b0_2.Converter<?, RequestBody> requestBody(Type type, b0_2 retrofit) {
        return value -> RequestBody.create(gson.a.toJson(value, type), JSON);
    }
}
