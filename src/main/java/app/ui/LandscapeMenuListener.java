/*
 * Handles picks from the landscape popup. The chosen item's colour string is parsed to set the
 * canvas stroke colour, then shown with its label through showSelection. The handler returns true
 * to mark the click handled.
 */
package app.ui;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

/**
 * Popup for landscape only, covering eleven items from clouds to water. Each case must pair the
 * same id and color field as AllMenuListener so both menus paint alike. The labels here are fixed
 * English text.
 */
public class LandscapeMenuListener implements  PopupMenu.OnMenuItemClickListener{
    /**
     * Colour fields are read from the activity at click time, so a changed field takes effect on
     * the next pick.
     */
    public final in.pelrivan.aisketch.MainActivity activity;

    public LandscapeMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each case runs the same two steps, stroke colour first and then the selection display,
        // both reading the same field.
        switch (item.getItemId()) {
            case R.id.clouds:
                // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
                // otherwise. A malformed field therefore stops the click before showSelection
                // runs.
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.cloudsColor));
                activity.showSelection("Cloud", activity.cloudsColor);
                return true;
            case R.id.fog:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.fogColor));
                activity.showSelection("Fog", activity.fogColor);
                return true;
            case R.id.hill:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.hillColor));
                activity.showSelection("Hill", activity.hillColor);
                return true;
            case R.id.mountain:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.mountainColor));
                activity.showSelection("Mountain", activity.mountainColor);
                return true;
            case R.id.river:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.riverColor));
                activity.showSelection("River", activity.riverColor);
                return true;
            case R.id.rock:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.rockColor));
                activity.showSelection("Rock", activity.rockColor);
                return true;
            case R.id.sea:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.seaColor));
                activity.showSelection("Sea", activity.seaColor);
                return true;
            case R.id.sky:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.skyColor));
                activity.showSelection("Sky", activity.skyColor);
                return true;
            case R.id.snow:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.snowColor));
                activity.showSelection("Snow", activity.snowColor);
                return true;
            case R.id.stone:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.stoneColor));
                activity.showSelection("Stone", activity.stoneColor);
                return true;
            case R.id.water:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.waterColor));
                activity.showSelection("Water", activity.waterColor);
                return true;
        }
        // Reached only for ids outside the eleven cases. Returning false reports the click as not
        // consumed.
        return false;
    }
}
