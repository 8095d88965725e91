/*
 * Keeps home's start button in step with the prompt by checking the whole text after every edit;
 * the other two TextWatcher hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import in.pelrivan.aisketch.NewHome;

/**
 * Enables the start button only while the prompt holds text to send.
 */
public class PromptTextWatcher implements TextWatcher {
    public final NewHome home;

    public PromptTextWatcher(NewHome home) {
        this.home = home;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim() removes leading and trailing whitespace, so "   " disables the button while " a "
        // enables it.
        home.startButton.setEnabled(s.toString().trim().length() > 0);
    }
}
