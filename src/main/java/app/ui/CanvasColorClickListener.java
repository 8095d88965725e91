package app.ui;

import android.graphics.Color;
import android.view.View;

import in.pelrivan.aisketch.MainActivity;

/**
 * Sets the paint stroke color to the chosen stroke color and highlights its button.
 */
public class CanvasColorClickListener implements View.OnClickListener {
        public final MainActivity activity;
        public CanvasColorClickListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) {
            // strokeColorHex must be in a format Color.parseColor accepts, such as "#RRGGBB", or
            // it throws IllegalArgumentException.
            activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.strokeColorHex));
            // This mirrors PaintColorResetListener with the two buttons swapped.
            activity.clearColorButton.setBackgroundColor(Color.parseColor("#D9DEE1"));
            activity.selectedColorButton.setBackgroundColor(0);
        }
    }
