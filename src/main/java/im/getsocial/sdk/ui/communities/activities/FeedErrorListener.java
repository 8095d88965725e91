/*
 * One callback for a feed error, plus a static helper that calls it on the target given.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.GetSocialError;

/**
 * Shows an error of the feed.
 */
public interface FeedErrorListener {
    void onFeedError(GetSocialError error);

    static void onFeedError(FeedErrorListener target, GetSocialError error) {
        target.onFeedError(error);
    }
}
