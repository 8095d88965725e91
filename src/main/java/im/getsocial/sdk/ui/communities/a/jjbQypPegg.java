package im.getsocial.sdk.ui.communities.a;

import im.getsocial.sdk.common.PagingResult;

/**
 * Receives a loaded page of the feed.
 */
public interface jjbQypPegg {
    void i(PagingResult page);

    static void i(jjbQypPegg target, PagingResult page) {
        target.i(page);
    }
}
