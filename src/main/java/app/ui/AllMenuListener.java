/*
 * Maps a chosen item in the combined style popup to a brush color and a visible label. For the
 * item id it reads the matching color string field on MainActivity at click time, parses it with
 * Color.parseColor, passes the int to the drawing view's setPaintStrokeColor, then calls
 * showSelection with a localized name and the same string. Only the activity reference is held, so
 * a change to a color field shows up on the next click without rebuilding this listener.
 */
package app.ui;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

/**
 * Handles the popup that lists every category in one menu. Its item ids are shared with the
 * building, ground and landscape listeners. An id must map to the same color field here as there,
 * or the same item paints differently depending on which menu opened it.
 */
public class AllMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Source of every color string and both UI targets. A null here fails with
     * NullPointerException at the first matched item, not at construction, and unmatched ids never
     * touch it.
     */
    public final in.pelrivan.aisketch.MainActivity activity;

    /**
     * Stores the reference only; the popup calls onMenuItemClick later, once per chosen item.
     */
    public AllMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Items are told apart by id alone; title, order and group are ignored, so renaming or moving
     * an item in the menu resource keeps its color as long as the id stays.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each case does the same two steps: set the brush color, then show the label with its
        // color string. Labels come from string resources, so they follow the app language, unlike
        // the fixed English labels in the per-category listeners.
        switch (item.getItemId()) {
            // Building items: bridge, fence, house, platform and roof, labeled from the
            // menu_building strings. Case labels must be distinct compile-time constants, so one
            // id cannot appear in two cases.
            case R.id.bridge:
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few color names, so
                // "#FF8000" gives 0xFFFF8000. Any other format throws IllegalArgumentException.
                // Because it runs first, a bad color string leaves both the brush and the shown
                // selection unchanged.
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.bridgeColor));
                // The label gets the unparsed string, so it shows the color as written in the
                // field; a lowercase "#ff8000" stays lowercase even though the brush int is the
                // same as for "#FF8000".
                activity.showSelection(activity.getString(R.string.menu_building_bridge), activity.bridgeColor);
                // Returning true marks the click as consumed.
                return true;
            // Each case must pair a label resource and a color field for the same item; the switch
            // cannot check this, so a mismatched pair paints one style under another's name.
            case R.id.fence:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.fenceColor));
                activity.showSelection(activity.getString(R.string.menu_building_fence), activity.fenceColor);
                return true;
            case R.id.house:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.houseColor));
                activity.showSelection(activity.getString(R.string.menu_building_house), activity.houseColor);
                return true;
            case R.id.platform:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.platformColor));
                activity.showSelection(activity.getString(R.string.menu_building_platform), activity.platformColor);
                return true;
            case R.id.roof:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.roofColor));
                activity.showSelection(activity.getString(R.string.menu_building_roof), activity.roofColor);
                return true;
            // Ground items: dirt, gravel, mud, pavement, road and sand, labeled from the
            // menu_ground strings.
            case R.id.dirt:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.dirtColor));
                activity.showSelection(activity.getString(R.string.menu_ground_dirt), activity.dirtColor);
                return true;
            case R.id.gravel:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.gravelColor));
                activity.showSelection(activity.getString(R.string.menu_ground_gravel), activity.gravelColor);
                return true;
            case R.id.mud:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.mudColor));
                activity.showSelection(activity.getString(R.string.menu_ground_mud), activity.mudColor);
                return true;
            case R.id.pavement:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.pavementColor));
                activity.showSelection(activity.getString(R.string.menu_ground_pavement), activity.pavementColor);
                return true;
            case R.id.road:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.roadColor));
                activity.showSelection(activity.getString(R.string.menu_ground_road), activity.roadColor);
                return true;
            case R.id.sand:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.sandColor));
                activity.showSelection(activity.getString(R.string.menu_ground_sand), activity.sandColor);
                return true;
            // Landscape items: clouds through water, labeled from the menu_landscape strings.
            case R.id.clouds:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.cloudsColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_clouds), activity.cloudsColor);
                return true;
            case R.id.fog:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.fogColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_fog), activity.fogColor);
                return true;
            case R.id.hill:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.hillColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_hill), activity.hillColor);
                return true;
            case R.id.mountain:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.mountainColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_mountain), activity.mountainColor);
                return true;
            case R.id.river:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.riverColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_river), activity.riverColor);
                return true;
            case R.id.rock:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.rockColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_rock), activity.rockColor);
                return true;
            case R.id.sea:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.seaColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_sea), activity.seaColor);
                return true;
            // Worked case: if skyColor held "#87CEEB", the six-digit form gets full alpha, so the
            // brush becomes 0xFF87CEEB and the label shows "#87CEEB".
            case R.id.sky:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.skyColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_sky), activity.skyColor);
                return true;
            case R.id.snow:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.snowColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_snow), activity.snowColor);
                return true;
            case R.id.stone:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.stoneColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_stone), activity.stoneColor);
                return true;
            // Water, sea and river are separate ids with separate fields, so giving them one shade
            // means setting each field.
            case R.id.water:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.waterColor));
                activity.showSelection(activity.getString(R.string.menu_landscape_water), activity.waterColor);
                return true;
            // Plant items: bush, flower, grass, straw, tree and wood, labeled from the menu_plant
            // strings.
            case R.id.bush:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.bushColor));
                activity.showSelection(activity.getString(R.string.menu_plant_bush), activity.bushColor);
                return true;
            case R.id.flower:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.flowerColor));
                activity.showSelection(activity.getString(R.string.menu_plant_flower), activity.flowerColor);
                return true;
            case R.id.grass:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.grassColor));
                activity.showSelection(activity.getString(R.string.menu_plant_grass), activity.grassColor);
                return true;
            case R.id.straw:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.strawColor));
                activity.showSelection(activity.getString(R.string.menu_plant_straw), activity.strawColor);
                return true;
            case R.id.tree:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.treeColor));
                activity.showSelection(activity.getString(R.string.menu_plant_tree), activity.treeColor);
                return true;
            case R.id.wood:
                activity.drawingView.setPaintStrokeColor(Color.parseColor(activity.woodColor));
                activity.showSelection(activity.getString(R.string.menu_plant_wood), activity.woodColor);
                // Every matched case ends in a return, so no case falls through; dropping one
                // would also apply the next item's color and label.
                return true;
        }
        // Ids not listed here return false, leaving the click to other handling. A new menu item
        // needs its own case here or it does nothing.
        return false;
    }
}
