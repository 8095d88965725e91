package app.inputcontent;

import android.os.Bundle;

/**
 * Offered the content a keyboard commits; answers whether it took it.
 */
public interface ContentHandler {
    boolean commitContent(InputContentRequest inputContentRequest, int flags, Bundle opts);
}
