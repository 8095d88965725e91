/*
 * Routes an SDK failure to one of three presenter handlers, chosen by the int kind fixed at
 * construction.
 */
package im.getsocial.sdk.ui.communities.activity;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

// kind 0: loading the activity, kind 1: loading comments, otherwise: posting a comment
public final class ActivityErrorCallback implements FailureCallback {
    public final ActivityPresenter presenter;
    public final int kind;

    public ActivityErrorCallback(ActivityPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(GetSocialError e) {
        switch (kind) {
            case 0:
                // activityLoadFailed returns whether the error was a not-found error, but that
                // result is dropped here.
                ActivityPresenter.activityLoadFailed(presenter, e);
                break;
            case 1:
                ActivityPresenter.commentsLoadFailed(presenter, e);
                break;
            // Covers kind 2 and any other value not matched above.
            default:
                ActivityPresenter.postFailed(presenter, e);
        }
    }
}
