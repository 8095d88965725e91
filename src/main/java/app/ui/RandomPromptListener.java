/*
 * Fills the prompt field with one of five fixed example prompts picked at random. Math.random()
 * lies in [0,1), so multiplying by 5 and truncating gives an index from 0 to 4. For example, 0.73
 * gives 3.65, which is index 3.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import in.pelrivan.aisketch.NewHome;

import java.util.Objects;

public class RandomPromptListener implements View.OnClickListener {
    public final NewHome home;

    public RandomPromptListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        EditText editText = home.promptLayout.getEditText();
        Objects.requireNonNull(home);
        String[] strArr = {"A dog walking in a beach photorealistic", "Sunrise over forest illustration", "Blue apple in a red bowl high-definition", "Bunny eating radish in a beach photorealistic", "Oil painted playground with kids illustration"};
        editText.setText(strArr[(int) ((Math.random() * 5.0d) + 0.0d)]);
    }
}
