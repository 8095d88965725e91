/*
 * Shows the plant popup anchored to the tapped view; a PlantMenuListener built from the same
 * activity receives the chosen item.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

import java.util.Objects;

public class PlantMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlantMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        PopupMenu popupMenu = new PopupMenu(mainActivity.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_plant, popupMenu.getMenu());
        // A new listener is created on each click, so no listener state carries over between
        // popups.
        popupMenu.setOnMenuItemClickListener(new PlantMenuListener(this.activity));
        popupMenu.show();
    }
}
