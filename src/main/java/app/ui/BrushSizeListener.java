/*
 * Keeps the brush width in step with a seek bar. Each progress change, whether from the user or
 * from code, is stored as the activity strokeWidth and applied to the canvas paint. Progress 12,
 * for example, gives a width of 12.0.
 */
package app.ui;

import android.widget.SeekBar;

import in.pelrivan.aisketch.MainActivity;

public class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public BrushSizeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity mainActivity = this.activity;
        float width = mainActivity.strokeWidth = progress;
        mainActivity.drawingView.setPaintStrokeWidth(width);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
