package im.getsocial.sdk.ui.communities.activities;

import android.content.DialogInterface;

import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ReportCallback;

/**
 * Sends item clicks in the report dialog to selectReportReason, which maps the index to a reason
 * and closes the dialog.
 */
final class ReportOptionClickListener implements DialogInterface.OnClickListener {

    private final ReportCallback callback;

    private ReportOptionClickListener(ReportCallback callback) {
        this.callback = callback;
    }

    public static ReportOptionClickListener get(ReportCallback callback) {
        return new ReportOptionClickListener(callback);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivitiesFeedView.selectReportReason(callback, dialog, which);
    }
}
