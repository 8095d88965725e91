package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.GetSocialError;

/**
 * Shows an error of the activities screen.
 */
public interface cjrhisSQCL {
    void y(GetSocialError error);

    static void y(cjrhisSQCL target, GetSocialError error) {
        target.y(error);
    }
}
