/*
 * Runnable that requests the soft keyboard for the given field through the activity input method
 * service, with no extra show flags.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.widget.EditText;

import in.pelrivan.aisketch.MainActivity;

public class ShowKeyboardTask implements Runnable {
    public final MainActivity activity;
    public final EditText text;

    public ShowKeyboardTask(MainActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);
    }
}
