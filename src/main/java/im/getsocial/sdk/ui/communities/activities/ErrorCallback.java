/*
 * Sends a request failure to one of two presenter handlers, chosen by the kind given at
 * construction.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

final class ErrorCallback implements FailureCallback {

    private final int kind;
    private final ActivitiesPresenter owner;

    public ErrorCallback(ActivitiesPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(GetSocialError e) {
        // Kind 0 reports a load error; every other value, such as 1, reports an announcements
        // error.
        switch (kind) {
            case 0:
                ActivitiesPresenter.forwardReportLoadError(owner, e);
                break;
            default:
                ActivitiesPresenter.forwardReportAnnouncementsError(owner, e);
                break;
        }

    }
}
