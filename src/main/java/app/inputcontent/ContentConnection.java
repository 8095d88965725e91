package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Routes committed content to the handler before the wrapped connection sees it.
 */
public class ContentConnection extends InputConnectionWrapper {

    public final ContentHandler handler;

    public ContentConnection(InputConnection inputConnection, boolean mutable, ContentHandler handler) {
        super(inputConnection, mutable);
        this.handler = handler;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentHandler contentHandler = handler;
        // The info is wrapped only on API 25+ and when non-null. Otherwise the handler receives
        // null.
        InputContentRequest build = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new InputContentRequest(new InputContentRequest.InputContentInfoHolder(inputContentInfo)) : null;
        // Content the handler declines goes to the wrapped connection.
        return contentHandler.commitContent(build, flags, opts) ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
