// Stand-in for AndroidX FileProvider (getPathStrategy / getUriForFile).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    /** getPathStrategy: content Uris under the authority, naming files by their path from the root. */
    public static PathStrategy a(Context context, String authority, int resourceId) {
        return new PathStrategy(authority);
    }

    public static class PathStrategy {
        private final String authority;

        PathStrategy(String authority) {
            this.authority = authority;
        }

        /** getUriForFile: content://authority/root/absolute/path. */
        public Uri b(File file) {
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath("root").appendEncodedPath(Uri.encode(file.getAbsolutePath(), "/").substring(1))
                    .build();
        }
    }
}
