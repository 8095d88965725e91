/*
 * After the main screen's switch to the conflicting user succeeds, replaces the activity's stored
 * GetSocial user with the one now current.
 */
package app.ui;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;

public class MainSwitchUserSuccessCallback implements CompletionCallback {
    public final MainLoginTask task;

    public MainSwitchUserSuccessCallback(MainLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        task.activity.getSocialUser = GetSocial.getCurrentUser();
    }
}
