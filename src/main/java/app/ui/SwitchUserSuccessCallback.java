/*
 * After the home screen's switch to the conflicting user succeeds, replaces the screen's stored
 * GetSocial user with the one now current.
 */
package app.ui;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;

public class SwitchUserSuccessCallback implements CompletionCallback {
    public final GetSocialLoginTask task;

    public SwitchUserSuccessCallback(GetSocialLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        task.home.getSocialUser = GetSocial.getCurrentUser();
    }
}
