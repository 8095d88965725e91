// Stand-in for Retrofit's DefaultCallAdapterFactory: calls back on the given executor.
package retrofit2;


import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    private final Executor executor;

    public DefaultCallAdapterFactory(Executor executor) {
        this.executor = executor;
    }

    @Override
    public CallAdapter get(Type returnType) {
        if (rawType(returnType) != Call.class) {
            return null;
        }
        Type responseType = parameter(returnType);
        return new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<?> call) {
                // Retrofit also skips the executor for methods marked @SkipCallbackExecutor; no
                // annotations reach this stub.
                return executor == null ? call : new ExecutorCall<>(executor, call);
            }
        };
    }

    static final class ExecutorCall<T> implements Call<T> {
        private final Executor executor;
        private final Call<T> delegate;

        ExecutorCall(Executor executor, Call<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    executor.execute(() -> callback.onResponse(ExecutorCall.this, response));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onFailure(ExecutorCall.this, t));
                }
            });
        }
    }
}
