/*
 * Button handler that calls finish() on the ResultActivity it was created with, ending that
 * screen.
 */
package app.ui;

import android.view.View;

import in.pelrivan.aisketch.ResultActivity;

/**
 * Closes the ResultActivity.
 */
public class ResultCloseClickListener implements View.OnClickListener {
        public final ResultActivity activity;
        public ResultCloseClickListener(ResultActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
