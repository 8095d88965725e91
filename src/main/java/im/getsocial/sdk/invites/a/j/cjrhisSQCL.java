package im.getsocial.sdk.invites.a.j;

/**
 * The deferred app link fetch.
 */
public interface cjrhisSQCL {
    /**
     * Receives the deferred app link data.
     */
    interface jjbQypPegg {
        void onDeferredAppLinkDataFetched(String data);
    }
}
