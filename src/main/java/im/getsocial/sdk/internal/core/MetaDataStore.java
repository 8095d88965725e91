package im.getsocial.sdk.internal.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import im.getsocial.sdk.internal.api.MetaDataKey;
import im.getsocial.sdk.internal.api.inject.Inject;

/**
 * Reads the SDK's settings from the app manifest's meta-data, named "im.getsocial.sdk." and the
 * key's path, as in "im.getsocial.sdk.uiConfig".
 */
public class MetaDataStore {
    @Inject
    public Context context;

    public String get(MetaDataKey key) {
        StringBuilder name = new StringBuilder("im.getsocial.sdk.");
        for (MetaDataKey parent : key.parents()) {
            name.append(parent.getName()).append('.');
        }
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name.append(key.getName()).toString());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
