package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.common.PagingResult;

/**
 * Receives a loaded page of the feed.
 */
public interface FeedPageListener {
    void onPageLoaded(PagingResult page);

    static void onPageLoaded(FeedPageListener target, PagingResult page) {
        target.onPageLoaded(page);
    }
}
