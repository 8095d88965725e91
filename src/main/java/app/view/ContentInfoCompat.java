/*
 * Holds the parts of content offered to a view and converts between them and the platform
 * ContentInfo. Two builders fill it through one interface. The API 31 builder goes through
 * ContentInfo.Builder and keeps the platform object it builds. The API 25 builder only stores the
 * values and leaves platform null. When a platform object is kept, toContentInfo hands back that
 * same object, which lets ViewCompat tell by identity whether a view returned the payload
 * untouched.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Content offered to a view: a clip, where it came from (source), flags, an optional link and
 * extras. On API 31+ it wraps the platform ContentInfo.
 */
public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;
    /**
     * Non-null only for values made by of(); the API 25 builder passes null here, so toContentInfo
     * then has to rebuild a platform object from the other fields.
     */
    public final ContentInfo platform;

    ContentInfoCompat(ClipData clip, int source, int flags, Uri linkUri, Bundle extras, ContentInfo platform) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
        this.platform = platform;
    }

    /**
     * Keeps info itself as platform, so toContentInfo later returns this same instance rather than
     * an equal new one.
     */
    static ContentInfoCompat of(ContentInfo info) {
        return new ContentInfoCompat(info.getClip(), info.getSource(), info.getFlags(), info.getLinkUri(), info.getExtras(), info);
    }

    public ContentInfo toContentInfo() {
        // Without a kept platform object a new ContentInfo is built on each call, so two calls
        // give two distinct instances.
        return platform != null ? platform
                : new ContentInfo.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build();
    }

    public interface ContentInfoBuilderBase {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static final class ContentInfoBuilderApi31 implements ContentInfoBuilderBase {
        private final ContentInfo.Builder builder;

        public ContentInfoBuilderApi31(ClipData clip, int source) {
            this.builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            // Going through of() keeps the built ContentInfo; flags are whatever the platform
            // builder set, as the interface has no flag setter.
            return of(builder.build());
        }
    }

    public static final class ContentInfoBuilderApi25 implements ContentInfoBuilderBase {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public ContentInfoBuilderApi25(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, source, 0, linkUri, extras, null);
        }
    }
}
