// Stand-in for OkHttp's HttpLoggingInterceptor, with the level field the app's ApiClient writes (the real
// one keeps it private); hands on to okhttp3.logging, logging to android.util.Log.
package stand_in.okhttp3.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class HttpLoggingInterceptor implements Interceptor {
    /** Level; null logs nothing. */
    public volatile Level level;
    private final okhttp3.logging.HttpLoggingInterceptor logging =
            new okhttp3.logging.HttpLoggingInterceptor(message -> Log.i("OkHttp", message));

    @Override
    public Response intercept(Chain chain) throws IOException {
        logging.level(level == null ? Level.NONE : level);
        return logging.intercept(chain);
    }
}
