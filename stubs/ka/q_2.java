// Stand-in for Retrofit's OptionalConverterFactory (obfuscated ka.q_2).
package ka;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class q_2 extends b0_2.ConverterFactory {
    public static final q_2 a = new q_2();

    @Override
    public b0_2.Converter<ResponseBody, ?> responseBody(Type type, b0_2 retrofit) {
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Optional.class) {
            return null;
        }
        b0_2.Converter<ResponseBody, ?> next =
                retrofit.responseBodyConverter(this, ((ParameterizedType) type).getActualTypeArguments()[0]);
        return body -> Optional.ofNullable(next.convert(body));
    }
}
