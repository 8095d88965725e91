/*
 * OK-button handler for the info dialog; HomeToolbarListener passes itself to the constructor.
 */
package app.ui;

import android.content.DialogInterface;

// Click listener that dismisses the dialog
public class InfoDismissDialogListener implements DialogInterface.OnClickListener {
    public InfoDismissDialogListener(HomeToolbarListener listener) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
