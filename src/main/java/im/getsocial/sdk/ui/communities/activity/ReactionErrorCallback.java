/*
 * Carries the toggled and pre-toggle activity snapshots from toggleLike to the presenter's failure
 * handler, so it can put the earlier value back in the cache. The kind value chooses between the
 * remove and set handlers.
 */
package im.getsocial.sdk.ui.communities.activity;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.GetSocialActivity;

// kind 0: removing the like failed, otherwise: setting the like failed
public final class ReactionErrorCallback implements FailureCallback {
    public final ActivityPresenter presenter;
    /**
     * The toggled copy written to the cache; the handler compares it by reference with the
     * presenter's current activity.
     */
    public final GetSocialActivity after;
    public final GetSocialActivity before;
    public final int kind;

    public ReactionErrorCallback(ActivityPresenter presenter, GetSocialActivity after, GetSocialActivity before, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.after = after;
        this.before = before;
    }

    @Override
    public final void onFailure(GetSocialError e) {
        switch (kind) {
            case 0:
                ActivityPresenter.removeReactionFailed(presenter, after, before, e);
                break;
            // Covers kind 1 and any other value not matched above.
            default:
                ActivityPresenter.setReactionFailed(presenter, after, before, e);
        }
    }
}
