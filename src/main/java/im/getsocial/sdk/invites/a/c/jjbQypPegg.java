package im.getsocial.sdk.invites.a.c;

import java.util.concurrent.CountDownLatch;

/**
 * Takes the deferred app link data and releases the one waiting for it.
 */
public interface jjbQypPegg {
    void a(CountDownLatch latch, String data);

    static void a(jjbQypPegg target, CountDownLatch latch, String data) {
        target.a(latch, data);
    }
}
