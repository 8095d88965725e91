/*
 * Looks up typed values in the app's manifest meta-data, building each key's full name from its
 * parents' names. The bundle is fetched anew through PackageManager on every read, and nothing is
 * cached.
 */
package im.getsocial.sdk.internal.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import im.getsocial.sdk.internal.api.MetaDataKey;
import im.getsocial.sdk.internal.api.inject.Inject;

/**
 * Reads the SDK's settings from the app's manifest: the meta-data named {@code im.getsocial.sdk.}
 * and the key's path, such as {@code im.getsocial.sdk.pushNotifications.customListener}.
 */
public final class MetaDataReader {
    @Inject
    public Context context;

    public boolean getBoolean(MetaDataKey key, boolean defaultValue) {
        Bundle metaData = metaData();
        // When the manifest can't be read, the boolean read falls back to the given default, and
        // the string read below gives null.
        return metaData == null ? defaultValue : metaData.getBoolean(nameOf(key), defaultValue);
    }

    public String get(MetaDataKey key) {
        Bundle metaData = metaData();
        return metaData == null ? null : metaData.getString(nameOf(key));
    }

    private Bundle metaData() {
        try {
            // The metaData field is null when the app declares no meta-data, which callers treat
            // like a missing package.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String nameOf(MetaDataKey key) {
        StringBuilder name = new StringBuilder("im.getsocial.sdk.");
        // Parents are appended in the order parents() returns them, each followed by a dot, and
        // the key's own name comes last.
        for (MetaDataKey parent : key.parents()) {
            name.append(parent.getName()).append('.');
        }
        return name.append(key.getName()).toString();
    }
}
