/*
 * Checks that committing content through ContentConnection hands the view's receive-content
 * listener a payload built from the InputContentInfo. The commit's boolean result follows whether
 * the listener consumed that payload.
 */
package app.inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentCommitTest {
    @Test
    public void committedContentReachesTheViewListenerFirst() {
        View view = new View(RuntimeEnvironment.getApplication());
        final ContentInfo[] seen = new ContentInfo[1];
        // The listener stores every payload it gets. It consumes the payload by returning null
        // only when the clip label is "keep"; for any other label it returns the payload, which
        // marks it as not handled.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            seen[0] = payload;
            return payload.getClip().getDescription().getLabel().equals("keep") ? null : payload;
        });
        ContentConnection connection = new ContentConnection(new BaseInputConnection(view, true), false, new TargetHolder(view));
        Uri image = Uri.parse("content://sketch/1.png");
        InputContentInfo info = new InputContentInfo(image, new ClipDescription("keep", new String[]{"image/png"}), Uri.parse("https://sketch/1"));

        // The label "keep" makes the listener consume the payload, so the commit reports true. The
        // payload's clip URI, source and link URI all come from the InputContentInfo.
        assertTrue(connection.commitContent(info, 1, null));
        assertEquals(image, seen[0].getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, seen[0].getSource());
        assertEquals(Uri.parse("https://sketch/1"), seen[0].getLinkUri());
        // The InputContentInfo itself also travels in the payload extras under this key.
        assertNotNull(seen[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        InputContentInfo declined = new InputContentInfo(image, new ClipDescription("skip", new String[]{"image/png"}));
        // The label "skip" makes the listener hand the payload back unconsumed, so commitContent
        // returns false.
        assertFalse(connection.commitContent(declined, 0, null));
    }
}
