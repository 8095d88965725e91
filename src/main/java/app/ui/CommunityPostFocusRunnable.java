/*
 * Each run looks up the input method service through the held activity and requests the soft
 * keyboard for the held text field.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.pelrivan.aisketch.ResultActivity;

/** Helper class to show the soft keyboard for a text field. */
public class CommunityPostFocusRunnable implements Runnable {

    public final in.pelrivan.aisketch.ResultActivity activity;
    public final EditText text;

    public CommunityPostFocusRunnable(ResultActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flags 0: neither SHOW_IMPLICIT nor SHOW_FORCED.
        inputMethodManager.showSoftInput(text, 0);
    }
}
