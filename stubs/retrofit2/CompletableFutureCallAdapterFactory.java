// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.
package retrofit2;


import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public CallAdapter get(Type returnType) {
        if (rawType(returnType) != CompletableFuture.class) {
            return null;
        }
        Type responseType = parameter(returnType);
        return new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(Call<?> call) {
                CompletableFuture<Object> future = new CompletableFuture<>();
                ((Call<Object>) call).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> c, Response<Object> response) {
                        // Completes with the body even for an error status, where it is null;
                        // Retrofit completes exceptionally with an HttpException there.
                        future.complete(response.body);
                    }

                    @Override
                    public void onFailure(Call<Object> c, Throwable t) {
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
