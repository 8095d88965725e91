package im.getsocial.sdk.ui.internal.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Lays views over the views of an activity's screen.
 */
public final class ActivityViewManager {
    private ActivityViewManager(Context context) {
    }

    public static ActivityViewManager forContext(Context context) {
        return new ActivityViewManager(context);
    }

    /**
     * A modal view is opaque and takes the touches, so nothing under it can be tapped.
     */
    public void attach(View view, boolean modal) {
        view.bringToFront();
        view.setClickable(modal);
        if (modal) {
            view.setBackgroundColor(Color.WHITE);
        }
    }
}
