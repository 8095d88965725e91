package im.getsocial.sdk.ui.communities.activities;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance closes the report dialog when cancel is pressed.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    static final DismissClickListener DISMISS = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivitiesFeedView.dismissDialog(dialog, which);
    }
}
