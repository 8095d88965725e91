/*
 * On click, lowers the canvas pathCount by one and redraws. It never goes below 1, so at pathCount
 * 1 the click changes nothing and nothing is redrawn.
 */
package app.ui;

import android.view.View;

import in.pelrivan.aisketch.CanvasView;
import in.pelrivan.aisketch.MainActivity;

public class BrushDecrementListener implements View.OnClickListener {
    public final MainActivity activity;

    public BrushDecrementListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        CanvasView canvasView = activity.drawingView;
        int i = canvasView.pathCount;
        boolean canDecrement = (i > 1);
        if (canDecrement) {
            canvasView.pathCount = i - 1;
            canvasView.invalidate();
        }
    }
}
