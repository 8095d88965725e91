package im.getsocial.sdk.internal.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: the main thread for the app's callbacks and listeners, and one background
 * thread for its own work, in order.
 */
public final class SdkThreads {
    private final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "getsocial-sdk");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    public void getsocial(Runnable callback) {
        main.post(callback);
    }

    public void inBackground(Runnable work) {
        background.execute(work);
    }
}
