package app.inputcontent;

import android.os.Bundle;

/**
 * Offered the content a keyboard commits; answers whether it took it.
 */
public interface OnCommitContentListener {
    boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts);
}
