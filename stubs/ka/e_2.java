// Stand-in for Retrofit's CompletableFutureCallAdapterFactory (obfuscated ka.e_2).
package ka;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class e_2 extends c_2.a_2 {
    public static final e_2 a = new e_2();

    @Override
    public c_2 get(Type returnType) {
        if (rawType(returnType) != CompletableFuture.class) {
            return null;
        }
        Type responseType = parameter(returnType);
        return new c_2() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(b_2<?> call) {
                CompletableFuture<Object> future = new CompletableFuture<>();
                ((b_2<Object>) call).m(new d_2<Object>() {
                    @Override
                    public void a(b_2<Object> c, z_2<Object> response) {
                        future.complete(response.b);
                    }

                    @Override
                    public void b(b_2<Object> c, Throwable t) {
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
