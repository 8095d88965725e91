package im.getsocial.sdk.ui.communities.activities;

/**
 * Runs a held-back action of the feed.
 */
public interface PendingFeedAction {
    void proceed();

    static void proceed(PendingFeedAction target) {
        target.proceed();
    }
}
