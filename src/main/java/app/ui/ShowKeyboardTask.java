package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.pelrivan.aisketch.MainActivity;

public class ShowKeyboardTask implements Runnable {
    public final MainActivity activity;
    public final EditText text;

    public ShowKeyboardTask(MainActivity activity, EditText text2) {
        this.activity = activity;
        this.text = text2;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(text, 0);
    }
}
