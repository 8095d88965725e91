package app.ui;

import android.graphics.Color;
import android.view.View;

import in.pelrivan.aisketch.MainActivity;

/**
 * Sets the paint stroke color to the canvas base color and highlights its button.
 */
public class PaintColorResetListener implements View.OnClickListener {
        public final MainActivity activity;
        public PaintColorResetListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // This is the same color the canvas is filled with on clear, so change both together.
            activity.drawingView.setPaintStrokeColor(Color.parseColor("#9ceedd"));
            // Gray marks the active button, and 0 makes the other button transparent.
            activity.selectedColorButton.setBackgroundColor(Color.parseColor("#D9DEE1"));
            activity.clearColorButton.setBackgroundColor(0);
        }
    }
