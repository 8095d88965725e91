// Stand-in for Retrofit's BuiltInConverters (obfuscated ka.a_2): OkHttp bodies as they are, Void.
package ka;

import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class a_2 extends b0_2.ConverterFactory {
    @Override
    public b0_2.Converter<ResponseBody, ?> responseBody(Type type, b0_2 retrofit) {
        if (type == ResponseBody.class) {
            return body -> ResponseBody.create(body.bytes(), body.contentType());
        }
        if (type == Void.class) {
            return body -> {
                body.close();
                return null;
            };
        }
        return null;
    }

    @Override
    public b0_2.Converter<?, RequestBody> requestBody(Type type, b0_2 retrofit) {
        if (type instanceof Class && RequestBody.class.isAssignableFrom((Class<?>) type)) {
            return (RequestBody body) -> body;
        }
        return null;
    }
}
