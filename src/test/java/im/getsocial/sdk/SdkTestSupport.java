package im.getsocial.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.internal.api.inject.Injector;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Waits for the SDK's background work and its callbacks on the main thread.
 */
public final class SdkTestSupport {
    private SdkTestSupport() {
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A new start of the app: the SDK forgets what it held in memory; storage and backend stay. */
    static void restartSdk() {
        Injector.reset();
    }

    static void initAndWait(String appId) {
        GetSocial.init(appId);
        await(GetSocial::isInitialized);
    }

    /** Answers of one call: "ok", the conflict user, or the error. */
    static final class Outcome<T> {
        final AtomicReference<Object> value = new AtomicReference<>();

        CompletionCallback success() {
            return () -> value.set("ok");
        }

        Callback<T> result() {
            return value::set;
        }

        FailureCallback failure() {
            return value::set;
        }

        Object await() {
            SdkTestSupport.await(() -> value.get() != null);
            return value.get();
        }
    }
}
