/*
 * Failure handler for the main screen's user switch that ignores the error; the task passed in is
 * not kept.
 */
package app.ui;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

public class MainNoOpFailureCallback implements FailureCallback {
    public MainNoOpFailureCallback(MainLoginTask task) {
    }

    @Override
    public void onFailure(GetSocialError error) {
    }
}
