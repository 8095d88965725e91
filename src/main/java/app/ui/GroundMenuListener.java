/*
 * Turns a ground pick in a popup into the stroke color: the item id chooses one of six color
 * strings on MainActivity, Color.parseColor converts it, drawingView gets the result and
 * showSelection shows the label with the string.
 */
package app.ui;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

/**
 * Popup for ground types only: dirt, gravel, mud, pavement, road and sand. Uses the same
 * id-to-color pairs as AllMenuListener, but its fixed English labels do not change with the app
 * language.
 */
public class GroundMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Holds drawingView, the ground color strings and showSelection; values are read at click
     * time, so later changes to the strings take effect.
     */
    public final in.pelrivan.aisketch.MainActivity activity;

    public GroundMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.dirt:
                // A color string parseColor cannot read throws IllegalArgumentException on this
                // click, before showSelection runs.
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.dirtColor));
                activity.showSelection("Dirt", activity.dirtColor);
                return true;
            case R.id.gravel:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.gravelColor));
                activity.showSelection("Gravel", activity.gravelColor);
                return true;
            case R.id.mud:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.mudColor));
                activity.showSelection("Mud", activity.mudColor);
                return true;
            case R.id.pavement:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.pavementColor));
                activity.showSelection("Pavement", activity.pavementColor);
                return true;
            case R.id.road:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.roadColor));
                activity.showSelection("Road", activity.roadColor);
                return true;
            case R.id.sand:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.sandColor));
                activity.showSelection("Sand", activity.sandColor);
                return true;
        }
        // Ids outside these six return false, leaving the click unconsumed.
        return false;
    }
}
