/*
 * Dismisses the dialog on any button click, ignoring which button it was.
 */
package app.ui;

import android.content.DialogInterface;

import in.pelrivan.aisketch.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(MainActivity mainActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
