// Stand-in for Retrofit's Platform, on the Android framework.
package retrofit2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Platform {
    public static final Platform PLATFORM = new Platform(Build.VERSION.SDK_INT >= 24);
    /** Whether Java 8 types (CompletableFuture, Optional) are available. */
    public final boolean hasJava8Types;

    Platform(boolean java8Types) {
        hasJava8Types = java8Types;
    }

    /** Callback executor: the main thread. */
    public Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
