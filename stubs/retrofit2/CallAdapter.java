// Stand-in for Retrofit's CallAdapter and CallAdapter.Factory.
package retrofit2;


import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public interface CallAdapter {
    /** Type the response body is converted to. */
    Type responseType();

    /** Turns the HTTP call into the service method's return value. */
    Object adapt(Call<?> call);

    abstract class Factory {
        /** An adapter for the return type, or null when this factory does not handle it. */
        public abstract CallAdapter get(Type returnType);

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
