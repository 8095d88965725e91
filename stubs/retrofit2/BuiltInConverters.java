// Stand-in for Retrofit's BuiltInConverters: OkHttp bodies as they are, Void.
package retrofit2;

import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BuiltInConverters extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBody(Type type, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // Always buffers the body; Retrofit streams it instead for methods marked @Streaming.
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
    public Converter<?, RequestBody> requestBody(Type type, Retrofit retrofit) {
        if (type instanceof Class && RequestBody.class.isAssignableFrom((Class<?>) type)) {
            return (RequestBody body) -> body;
        }
        return null;
    }
}
