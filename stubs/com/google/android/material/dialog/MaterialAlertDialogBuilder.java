// Stand-in for Material's MaterialAlertDialogBuilder.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    public MaterialAlertDialogBuilder(Context context) {
        // Plain AppCompat builder: no Material theme overlay.
        super(context);
    }
}
