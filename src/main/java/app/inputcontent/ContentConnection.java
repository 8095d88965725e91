/*
 * Wraps an InputConnection so that content an input method commits goes first to a listener. The
 * wrapped connection receives it only when the listener returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentConnection extends InputConnectionWrapper {

    public final OnCommitContentListener handler;

    public ContentConnection(InputConnection inputConnection, boolean mutable, OnCommitContentListener handler) {
        super(inputConnection, mutable);
        this.handler = handler;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        OnCommitContentListener listener = handler;
        // On API levels below 25, or when the committed info is null, the listener gets null
        // instead of an InputContentInfoCompat wrapping the platform object.
        InputContentInfoCompat content = inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoHolder(inputContentInfo)) : null;
        // Content the handler declines goes to the wrapped connection.
        return listener.onCommitContent(content, flags, opts) ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
