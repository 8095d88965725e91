package im.getsocial.sdk.ui.communities.activities;

import android.content.DialogInterface;

import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ReportCallback;
import im.getsocial.sdk.ui.pushnotifications.center.NotificationCenterView;

/**
 * Sends item clicks in the report dialog to selectReportReason, which maps the index to a reason
 * and closes the dialog.
 * Made for the notification center, it sends the choice in its menu of all notifications there.
 */
public final class ReportOptionClickListener implements DialogInterface.OnClickListener {

    private final ReportCallback callback;
    private final NotificationCenterView center;

    private ReportOptionClickListener(ReportCallback callback) {
        this.callback = callback;
        this.center = null;
    }

    public ReportOptionClickListener(NotificationCenterView center) {
        this.callback = null;
        this.center = center;
    }

    public static ReportOptionClickListener get(ReportCallback callback) {
        return new ReportOptionClickListener(callback);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (center != null) {
            NotificationCenterView.onActionChoiceFrom(center, dialog, which);
            return;
        }
        ActivitiesFeedView.selectReportReason(callback, dialog, which);
    }
}
