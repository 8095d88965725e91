// Stand-in for AndroidX FileProvider (getPathStrategy / getUriForFile).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    /** Content Uris under the authority, naming files by their path from the root. */
    public static PathStrategy getPathStrategy(Context context, String authority, int resourceId) {
        return new PathStrategy(authority);
    }

    public static class PathStrategy {
        private final String authority;

        PathStrategy(String authority) {
            this.authority = authority;
        }

        /** A content://authority/root/absolute/path Uri. */
        public Uri getUriForFile(File file) {
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath("root").appendEncodedPath(Uri.encode(file.getAbsolutePath(), "/").substring(1))
                    .build();
        }
    }
}
