package app.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/**
 * Offers content to a view's receive-content path.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    // What the view left of the payload, or null when it took all of it. Before API 31 views
    // have no receive-content path, so the payload is left whole.
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return payload;
        }
        ContentInfo platform = payload.toContentInfo();
        ContentInfo remaining = view.performReceiveContent(platform);
        return remaining == null ? null : remaining == platform ? payload : ContentInfoCompat.of(remaining);
    }
}
