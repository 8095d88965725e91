/*
 * Turns a building pick in a popup into the current stroke color: the item id selects one of five
 * hex color strings on MainActivity, which is parsed and handed to drawingView, then showSelection
 * gets the label and the same string.
 */
package app.ui;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

/**
 * Popup for buildings only. Ids and color fields must match the same cases in AllMenuListener.
 * Labels here are fixed English text rather than resources.
 */
public class BuildingMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Source of drawingView, the color strings and showSelection, read fresh on every click.
     */
    public final in.pelrivan.aisketch.MainActivity activity;

    public BuildingMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bridge:
                // parseColor runs on each click, so a malformed color string throws
                // IllegalArgumentException here rather than at construction.
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.bridgeColor));
                activity.showSelection("Bridge", activity.bridgeColor);
                return true;
            case R.id.fence:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.fenceColor));
                activity.showSelection("Fence", activity.fenceColor);
                return true;
            case R.id.house:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.houseColor));
                activity.showSelection("House", activity.houseColor);
                return true;
            case R.id.platform:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.platformColor));
                activity.showSelection("Platform", activity.platformColor);
                return true;
            case R.id.roof:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.roofColor));
                activity.showSelection("Roof", activity.roofColor);
                return true;
        }
        // False tells the popup the click was not handled.
        return false;
    }
}
