/*
 * Opens the ground popup anchored to the tapped view and passes item choices to a
 * GroundMenuListener built for the same activity.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

import java.util.Objects;

public class GroundMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GroundMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Throws NullPointerException on the click, not at construction, when the activity is
        // null.
        Objects.requireNonNull(mainActivity);
        PopupMenu popupMenu = new PopupMenu(mainActivity.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_ground, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new GroundMenuListener(this.activity));
        popupMenu.show();
    }
}
