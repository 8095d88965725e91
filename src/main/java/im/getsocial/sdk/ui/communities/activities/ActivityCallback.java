/*
 * Adapts the SDK's success and failure callbacks for one activity request to the owning presenter:
 * a returned activity goes to forwardOnActivityPosted, and an error goes to
 * forwardReportPostError.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.GetSocialActivity;

final class ActivityCallback implements Callback<GetSocialActivity>, FailureCallback {

    /**
     * The presenter that receives both outcomes, fixed at construction.
     */
    private final ActivitiesPresenter owner;

    ActivityCallback(ActivitiesPresenter owner, int i) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(GetSocialActivity result) {
        ActivitiesPresenter.forwardOnActivityPosted(owner, result);
    }

    @Override
    public final void onFailure(GetSocialError error) {
        ActivitiesPresenter.forwardReportPostError(owner, error);
    }
}
