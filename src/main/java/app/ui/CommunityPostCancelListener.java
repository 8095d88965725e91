/*
 * Dialog button handler whose whole action is dismissing the dialog it was clicked in.
 */
package app.ui;

import android.content.DialogInterface;

import in.pelrivan.aisketch.ResultActivity;

public class CommunityPostCancelListener implements DialogInterface.OnClickListener {
    public CommunityPostCancelListener(ResultActivity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
