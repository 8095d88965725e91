// Stand-in for OkHttp's OkHttpClient and its Builder, with the builder fields the app's ApiClient writes
// (okhttp3.OkHttpClient.Builder keeps them internal); wraps okhttp3.OkHttpClient.
package stand_in.okhttp3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

public final class OkHttpClient {
    public final okhttp3.OkHttpClient okHttpClient;

    public OkHttpClient(Builder builder) {
        okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        real.interceptors().addAll(builder.interceptors);
        okHttpClient = real.build();
    }

    public static final class Builder {
        /** Application interceptors. */
        public final List<Interceptor> interceptors = new ArrayList<>();
        /** Connect timeout in milliseconds. */
        public int connectTimeout = 10_000;
        /** Read timeout in milliseconds. */
        public int readTimeout = 10_000;
    }
}
