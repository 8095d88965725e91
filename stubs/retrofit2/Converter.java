// Stand-in for Retrofit's Converter and Converter.Factory.
package retrofit2;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        /**
         * Unlike Retrofit's, these methods get no annotations.
         */
        public Converter<ResponseBody, ?> responseBody(Type type, Retrofit retrofit) {
            return null;
        }

        public Converter<?, RequestBody> requestBody(Type type, Retrofit retrofit) {
            return null;
        }
    }
}
