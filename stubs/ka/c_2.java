// Stand-in for Retrofit's CallAdapter and CallAdapter.Factory (obfuscated ka.c_2, ka.c_2.a_2).
package ka;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public interface c_2 {
    /** Type the response body is converted to. */
    Type responseType();

    /** Turns the HTTP call into the service method's return value. */
    Object adapt(b_2<?> call);

    abstract class a_2 {
        /** An adapter for the return type, or null when this factory does not handle it. */
        public abstract c_2 get(Type returnType);

        protected static Class<?> rawType(Type type) {
            return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        }

        protected static Type parameter(Type returnType) {
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalArgumentException(returnType + " return type must be parameterized");
            }
            Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            return type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0] : type;
        }
    }
}
