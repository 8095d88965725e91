/*
 * Opens the soft keyboard for a given text field through the home screen's input method service,
 * packaged as a Runnable so it can be posted to run later.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.pelrivan.aisketch.NewHome;

public class HomeShowKeyboardTask implements Runnable {
    public final NewHome home;
    public final EditText inputField;

    public HomeShowKeyboardTask(NewHome home, EditText inputField) {
        this.home = home;
        this.inputField = inputField;
    }

    @Override
    public void run() {
        InputMethodManager imeManager = ((InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Flags 0 asks for the keyboard with no extra show mode.
        imeManager.showSoftInput(inputField,0);
    }
}
