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
        StringBuilder name = new StringBuilder("im.getsocial.sdk.");
        for (MetaDataKey parent : key.parents()) {
            name.append(parent.getName()).append('.');
        }
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? defaultValue : metaData.getBoolean(name.append(key.getName()).toString(), defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
