package app.ui;

import android.content.DialogInterface;

import in.pelrivan.aisketch.NewHome;

/**
 * Only closes the dialog. The home argument is not kept, and no other action follows.
 */
public class DismissDialogListener3 implements DialogInterface.OnClickListener {

    public DismissDialogListener3(NewHome home) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
