// Stand-in for OkHttp's OkHttpClient and its Builder (obfuscated t9.b0_2, t9.b0_2.a_2); wraps okhttp3.OkHttpClient.
package t9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class b0_2 {
    public final OkHttpClient a;

    public b0_2(a_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS);
        real.interceptors().addAll(builder.c);
        a = real.build();
    }

    public static final class a_2 {
        /** Application interceptors. */
        public final List<Interceptor> c = new ArrayList<>();
        /** Connect timeout in milliseconds. */
        public int r = 10_000;
        /** Read timeout in milliseconds. */
        public int s = 10_000;
    }
}
