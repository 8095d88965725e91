package im.getsocial.sdk.invites.internal.deeplink;

/**
 * The deferred app link fetch.
 */
public interface DeferredAppLinkFetch {
    /**
     * Receives the deferred app link data.
     */
    interface Listener {
        void onDeferredAppLinkDataFetched(String data);
    }
}
