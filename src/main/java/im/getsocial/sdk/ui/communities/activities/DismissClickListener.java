package im.getsocial.sdk.ui.communities.activities;

import android.content.DialogInterface;

import im.getsocial.sdk.ui.pushnotifications.center.NotificationCenterView;

/**
 * Holds no state, so one shared instance closes the report dialog when cancel is pressed.
 * DISMISS_ALT closes the notification center's menu of all notifications.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    static final DismissClickListener DISMISS = new DismissClickListener();
    public static final DialogInterface.OnClickListener DISMISS_ALT = NotificationCenterView::onDismissClicked;

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivitiesFeedView.dismissDialog(dialog, which);
    }
}
