package im.getsocial.sdk.ui.communities.activities;

import android.content.DialogInterface;

import im.getsocial.sdk.ui.pushnotifications.center.NotificationCenterView;

/**
 * Holds no state, so one shared instance serves the cancel button of every confirm dialog.
 * CANCEL_ALT serves the cancel button of the notification center's item menu.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    static final CancelClickListener CANCEL = new CancelClickListener();
    public static final DialogInterface.OnClickListener CANCEL_ALT = NotificationCenterView::onDialogDismiss;

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivitiesFeedView.dismiss(dialog, which);
    }

}
