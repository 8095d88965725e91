/*
 * Click handler that inflates the building style menu into a popup anchored at the tapped view and
 * hands item choices to a BuildingMenuListener sharing this MainActivity.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

import java.security.SecureRandom;

/**
 * Opens the building popup menu.
 */
public class BuildingMenuClickListener implements View.OnClickListener {
        public final MainActivity activity;
        public BuildingMenuClickListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) {
            SecureRandom random = MainActivity.random;
            PopupMenu popup = new PopupMenu(activity.activity, v);
            popup.getMenuInflater().inflate(R.menu.menu_building, popup.getMenu());
            // A new listener is made on each click, holding the same activity reference.
            popup.setOnMenuItemClickListener(new BuildingMenuListener(activity));
            popup.show();
        }

    }
