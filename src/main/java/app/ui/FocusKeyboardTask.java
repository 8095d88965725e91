/*
 * Runnable that asks the activity input method service to show the soft keyboard for one text
 * field. Flags 0 means no extra show options are requested.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.widget.EditText;

import in.pelrivan.aisketch.MainActivity;

public class FocusKeyboardTask implements Runnable {
    public final MainActivity activity;
    public final EditText text;

    public FocusKeyboardTask(MainActivity mainActivity, EditText input) {
        this.activity = mainActivity;
        this.text = input;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);
    }
}
