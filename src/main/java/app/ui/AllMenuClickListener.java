/*
 * Click handler that pops up the full style menu (menu_all) beside the tapped view and routes the
 * chosen item to an AllMenuListener built with the same MainActivity.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

import java.security.SecureRandom;

/**
 * Opens the popup menu with all styles.
 */
public class AllMenuClickListener implements View.OnClickListener {
        public final MainActivity activity;
        public AllMenuClickListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) {
            SecureRandom random = MainActivity.random;
            // The popup is anchored to the clicked view and uses the activity's activity field as
            // context, so the menu opens next to that button.
            PopupMenu popup = new PopupMenu(activity.activity, v);
            popup.getMenuInflater().inflate(R.menu.menu_all, popup.getMenu());
            // AllMenuListener gets the activity and handles the chosen item.
            popup.setOnMenuItemClickListener(new AllMenuListener(activity));
            popup.show();
        }

    }
