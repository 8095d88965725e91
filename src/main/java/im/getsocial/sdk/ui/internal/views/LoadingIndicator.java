/*
 * Adds a centered spinner to a parent and removes it again; the private Spinner type marks which
 * children are the indicator's, so hide never touches other views.
 */
package im.getsocial.sdk.ui.internal.views;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner laid over a view while its content loads.
 */
public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    public static void show(ViewGroup parent) {
        // Removing first keeps at most one spinner, however often show is called.
        hide(parent);
        parent.addView(new Spinner(parent), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static void hide(ViewGroup parent) {
        // Walks backwards so removing a child does not shift the indexes still to be checked.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof Spinner) {
                parent.removeViewAt(i);
            }
        }
    }

    private static final class Spinner extends ProgressBar {
        Spinner(ViewGroup parent) {
            super(parent.getContext());
        }
    }
}
