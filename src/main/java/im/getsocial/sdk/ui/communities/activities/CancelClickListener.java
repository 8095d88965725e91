package im.getsocial.sdk.ui.communities.activities;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves the cancel button of every confirm dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    static final CancelClickListener CANCEL = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivitiesFeedView.dismiss(dialog, which);
    }

}
