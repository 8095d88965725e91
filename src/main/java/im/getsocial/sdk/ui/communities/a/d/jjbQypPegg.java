package im.getsocial.sdk.ui.communities.a.d;

import im.getsocial.sdk.GetSocialError;

/**
 * Shows an error of the feed.
 */
public interface jjbQypPegg {
    void c(GetSocialError error);

    static void c(jjbQypPegg target, GetSocialError error) {
        target.c(error);
    }
}
