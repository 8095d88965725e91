/*
 * Carries an owner and a payload for one of two uses, set by the constructor. Built with a
 * presenter and a post state, it is a failure callback that forwards the error together with that
 * state. Built with an action handler and an activity, proceed forwards the activity for an
 * update.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.internal.concurrent.PostActionState;

public final class PendingActivityAction implements UiAction.Pending, FailureCallback {

    /**
     * Typed Object so both constructors can share the fields; each method casts back, so onFailure
     * needs the first constructor and proceed needs the second.
     */
    private final Object owner;
    private final Object payload;

    public PendingActivityAction(ActivitiesPresenter owner, PostActionState payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public PendingActivityAction(ActivitiesView.ActivityActionHandler owner, GetSocialActivity payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onFailure(GetSocialError e) {
        ActivitiesPresenter.forwardOnActivitiesError((ActivitiesPresenter) owner, (PostActionState) payload, e);
    }

    @Override
    public void proceed() {
        ActivitiesView.ActivityActionHandler.forwardUpdateActivity((ActivitiesView.ActivityActionHandler) owner, (GetSocialActivity) payload);
    }

}
