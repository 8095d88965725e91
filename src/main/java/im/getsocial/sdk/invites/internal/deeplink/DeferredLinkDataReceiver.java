package im.getsocial.sdk.invites.internal.deeplink;

import java.util.concurrent.CountDownLatch;

/**
 * Takes the deferred app link data and releases the one waiting for it.
 */
public interface DeferredLinkDataReceiver {
    void receiveLinkData(CountDownLatch latch, String data);

    static void receiveLinkData(DeferredLinkDataReceiver target, CountDownLatch latch, String data) {
        target.receiveLinkData(latch, data);
    }
}
