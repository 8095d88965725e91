// Stand-in for Retrofit's GsonConverterFactory: bodies as JSON through Gson.
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    /**
     * Public and unchecked here; Retrofit builds it only through create, which rejects a null
     * Gson.
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBody(Type type, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Unlike Retrofit's converter, this never closes the response body.
        return body -> {
            JsonReader reader = gson.newJsonReader(body.charStream());
            Object value = adapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return value;
        };
    }

    @Override
    public Converter<?, RequestBody> requestBody(Type type, Retrofit retrofit) {
        return value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
