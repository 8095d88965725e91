// Stand-in for Retrofit's DefaultCallAdapterFactory (obfuscated ka.g_2): calls back on the given executor.
package ka;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class g_2 extends c_2.a_2 {
    private final Executor executor;

    public g_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public c_2 get(Type returnType) {
        if (rawType(returnType) != b_2.class) {
            return null;
        }
        Type responseType = parameter(returnType);
        return new c_2() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(b_2<?> call) {
                return executor == null ? call : new ExecutorCall<>(executor, call);
            }
        };
    }

    static final class ExecutorCall<T> implements b_2<T> {
        private final Executor executor;
        private final b_2<T> delegate;

        ExecutorCall(Executor executor, b_2<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void m(d_2<T> callback) {
            delegate.m(new d_2<T>() {
                @Override
                public void a(b_2<T> call, z_2<T> response) {
                    executor.execute(() -> callback.a(ExecutorCall.this, response));
                }

                @Override
                public void b(b_2<T> call, Throwable t) {
                    executor.execute(() -> callback.b(ExecutorCall.this, t));
                }
            });
        }
    }
}
