// Stand-in for Retrofit's Platform (obfuscated ka.u_2), on the Android framework.
package ka;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class u_2 {
    public static final u_2 c = new u_2(Build.VERSION.SDK_INT >= 24);
    /** Whether Java 8 types (CompletableFuture, Optional) are available. */
    public final boolean a;

    u_2(boolean java8Types) {
        a = java8Types;
    }

    /** Callback executor: the main thread. */
    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
