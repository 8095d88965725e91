// Stand-in for OkHttp's HttpLoggingInterceptor (obfuscated fa.a_2); hands on to okhttp3.logging, logging to android.util.Log.
package fa;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {
    /** Level; null logs nothing. */
    public volatile a_3 c;
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.i("OkHttp", message));

    @Override
    public Response intercept(Chain chain) throws IOException {
        logging.level(c == null ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.valueOf(c.name()));
        return logging.intercept(chain);
    }

    /** Stand-in for HttpLoggingInterceptor.Level. */
    public enum a_3 {
        BODY
    }
}
