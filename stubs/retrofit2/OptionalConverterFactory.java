// Stand-in for Retrofit's OptionalConverterFactory.
package retrofit2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBody(Type type, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Optional.class) {
            return null;
        }
        // A wildcard type argument stays a wildcard here; Retrofit uses its upper bound.
        Converter<ResponseBody, ?> next =
                retrofit.responseBodyConverter(this, ((ParameterizedType) type).getActualTypeArguments()[0]);
        return body -> Optional.ofNullable(next.convert(body));
    }
}
