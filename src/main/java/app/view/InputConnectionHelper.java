package app.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/**
 * Offers content to a view's receive-content path.
 */
public final class InputConnectionHelper {
    private InputConnectionHelper() {
    }

    // What the view left of the payload, or null when it took all of it. Before API 31 views
    // have no receive-content path, so the payload is left whole.
    public static ContentInfoBuilder performReceiveContent(View view, ContentInfoBuilder payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo platform = payload.toContentInfo();
        ContentInfo remaining = view.performReceiveContent(platform);
        return remaining == null ? null : remaining == platform ? payload : ContentInfoBuilder.of(remaining);
    }
}
