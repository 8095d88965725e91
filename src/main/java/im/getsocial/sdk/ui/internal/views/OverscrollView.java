package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown while a list is pulled past its end: it asks to pull, then to release, and when
 * released far enough runs its action.
 */
public class OverscrollView extends TextView {
    private static final int RELEASE_DISTANCE = 150;
    private final String pullText;
    private final String releaseText;
    private final Runnable action;
    private boolean pulled;

    public OverscrollView(Context context, String pullText, String releaseText, Runnable action) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.action = action;
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        pull(0);
    }

    void pull(int distance) {
        pulled = distance > RELEASE_DISTANCE;
        setText(pulled ? releaseText : pullText);
        setVisibility(distance > 0 ? VISIBLE : GONE);
    }

    void release() {
        if (pulled) {
            action.run();
        }
        pull(0);
    }
}
