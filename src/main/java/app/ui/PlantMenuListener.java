/*
 * Handles picks from the plant popup in six cases. The chosen item's colour string is parsed to
 * set the canvas stroke colour, then shown with its label through showSelection. The handler
 * returns true for each known id.
 */
package app.ui;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

public class PlantMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public PlantMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each case reads its colour field twice, once for the paint and once for the display.
        // parseColor throws IllegalArgumentException on a malformed string before anything is
        // shown.
        switch (item.getItemId()) {
            case R.id.bush:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.bushColor));
                activity.showSelection("Bush", activity.bushColor);
                return true;
            case R.id.tree:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.treeColor));
                activity.showSelection("Tree", activity.treeColor);
                return true;
            case R.id.flower:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.flowerColor));
                activity.showSelection("Flower", activity.flowerColor);
                return true;
            case R.id.grass:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.grassColor));
                activity.showSelection("Grass", activity.grassColor);
                return true;
            case R.id.straw:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.strawColor));
                activity.showSelection("Straw", activity.strawColor);
                return true;
            case R.id.wood:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.woodColor));
                activity.showSelection("Wood", activity.woodColor);
                return true;
            // Any other id returns false, so the click is reported as not consumed.
            default:
                return false;
        }
    }

}
