package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.GetSocialError;

/**
 * Shows an error of the activities screen.
 */
public interface ActivitiesErrorListener {
    void onActivitiesError(GetSocialError error);

    static void onActivitiesError(ActivitiesErrorListener target, GetSocialError error) {
        target.onActivitiesError(error);
    }
}
