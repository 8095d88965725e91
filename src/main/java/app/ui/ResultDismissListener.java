package app.ui;

import android.content.DialogInterface;

import in.pelrivan.aisketch.ResultActivity;

public class ResultDismissListener implements DialogInterface.OnClickListener {
    /**
     * Takes the activity but does not keep it; any button dismisses.
     */
    public ResultDismissListener(ResultActivity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
