/*
 * Closes the dialog when its button is pressed; the home screen passed to the constructor is not
 * stored.
 */
package app.ui;

import android.content.DialogInterface;

import in.pelrivan.aisketch.NewHome;

public class HomeDismissDialogListener implements DialogInterface.OnClickListener {

    public HomeDismissDialogListener(NewHome home) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
