/*
 * Wraps the platform InputContentInfo behind a holder whose methods forward each call to it
 * unchanged: the content URI, its description, the optional link URI and requestPermission.
 * getInfo returns the wrapped platform object itself.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content a keyboard commits: a content URI with its description and an optional link.
 */
public final class InputContentInfoCompat {
    public final InputContentInfoHolder holder;

    public InputContentInfoCompat(InputContentInfoHolder holder) {
        this.holder = holder;
    }

    public static final class InputContentInfoHolder {
        public final InputContentInfo info;

        public InputContentInfoHolder(InputContentInfo info) {
            this.info = info;
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        public Object getInfo() {
            return info;
        }

        /**
         * Forwards to the platform call, which asks for temporary read access to the content URI.
         */
        public void requestPermission() {
            info.requestPermission();
        }
    }
}
