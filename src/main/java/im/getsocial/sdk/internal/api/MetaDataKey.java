/*
 * Names configuration entries as a tree of keys, where each key has a name and an optional parent
 * and parents() gives the path from the root down to it. Top-level keys have no parent. The
 * AndroidKeys group hangs under pushNotifications, its NotificationKeys hang under android, and
 * SdkKeys hangs under runtime, so a caller can locate a nested entry by walking that path and then
 * reading getName.
 */
package im.getsocial.sdk.internal.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetaDataKey {
    public static final MetaDataKey APP_ID = new MetaDataKey("appId", null);
    public static final MetaDataKey AUTO_INIT = new MetaDataKey("autoInit", null);
    public static final MetaDataKey DEBUG = new MetaDataKey("debug", null);
    public static final MetaDataKey DISABLE_FACEBOOK_REFERRAL_CHECK = new MetaDataKey("disableFacebookReferralCheck", null);
    /**
     * Kept private and reached through runtime() and pushNotifications(), which the nested key
     * classes call to get their parent.
     */
    private static final MetaDataKey RUNTIME = new MetaDataKey("runtime", null);
    private static final MetaDataKey PUSH_NOTIFICATIONS = new MetaDataKey("pushNotifications", null);
    public static final MetaDataKey UI_CONFIG = new MetaDataKey("uiConfig", null);

    public static final class AndroidKeys {
        /**
         * A nested class is initialized on its first use, and this call forces MetaDataKey to
         * finish initializing first, so pushNotifications() returns a non-null parent here.
         */
        private static final MetaDataKey ANDROID = new MetaDataKey("android", MetaDataKey.pushNotifications());
        public static final MetaDataKey AUTO_REGISTER = new MetaDataKey("autoRegister", MetaDataKey.pushNotifications());
        public static final MetaDataKey CUSTOM_LISTENER = new MetaDataKey("customListener", MetaDataKey.pushNotifications());
        public static final MetaDataKey DISABLE = new MetaDataKey("disable", MetaDataKey.pushNotifications());
        public static final MetaDataKey FOREGROUND = new MetaDataKey("foreground", MetaDataKey.pushNotifications());

        public static MetaDataKey android() {
            return ANDROID;
        }

        public static final class NotificationKeys {
            public static final MetaDataKey BACKGROUND_IMAGE = new MetaDataKey("backgroundImage", AndroidKeys.android());
            public static final MetaDataKey CHANNEL_DESCRIPTION = new MetaDataKey("channelDescription", AndroidKeys.android());
            public static final MetaDataKey CHANNEL_NAME = new MetaDataKey("channelName", AndroidKeys.android());
            public static final MetaDataKey ICON = new MetaDataKey("icon", AndroidKeys.android());
            public static final MetaDataKey LARGE_ICON = new MetaDataKey("largeIcon", AndroidKeys.android());
            public static final MetaDataKey MESSAGE_COLOR = new MetaDataKey("messageColor", AndroidKeys.android());
            public static final MetaDataKey TITLE_COLOR = new MetaDataKey("titleColor", AndroidKeys.android());
            public static final MetaDataKey COLOR = new MetaDataKey("color", AndroidKeys.android());
            public static final MetaDataKey PRIORITY = new MetaDataKey("priority", AndroidKeys.android());
        }
    }

    public static final class SdkKeys {
        public static final MetaDataKey NAME = new MetaDataKey("name", MetaDataKey.runtime());
        public static final MetaDataKey VERSION = new MetaDataKey("version", MetaDataKey.runtime());
        public static final MetaDataKey WRAPPER = new MetaDataKey("wrapper", MetaDataKey.runtime());
    }

    private final String name;
    /**
     * null marks a top-level key and ends the recursion in parents().
     */
    private final MetaDataKey parent;

    public static MetaDataKey runtime() {
        return RUNTIME;
    }

    public static MetaDataKey pushNotifications() {
        return PUSH_NOTIFICATIONS;
    }

    public MetaDataKey(String name, MetaDataKey parent) {
        this.name = name;
        this.parent = parent;
    }

    /**
     * Builds the path root-first by recursing to the top and appending each parent on the way
     * back, and the key itself is never included; for NotificationKeys.ICON it returns
     * [pushNotifications, android]. A top-level key gets Collections.emptyList(), which rejects
     * changes, while any other key gets a fresh ArrayList the caller may modify.
     */
    public final List<MetaDataKey> parents() {
        if (this.parent == null) {
            return Collections.emptyList();
        }
        List<MetaDataKey> parents = new ArrayList<>(this.parent.parents());
        parents.add(this.parent);
        return parents;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Only the name is printed, not the parent path, so keys with the same name under
        // different parents look alike in logs.
        return "MetaDataKey{name=" + this.name + "}";
    }
}
