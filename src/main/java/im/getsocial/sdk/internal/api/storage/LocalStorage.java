package im.getsocial.sdk.internal.api.storage;

import android.content.Context;
import android.content.SharedPreferences;

import im.getsocial.sdk.internal.api.inject.Inject;

/**
 * The SDK's keys and values that last across starts of the app, in its SharedPreferences.
 */
public final class LocalStorage {
    static final String FILE = "getsocial";

    @Inject
    public Context context;

    private SharedPreferences preferences() {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void remove(String key) {
        preferences().edit().remove(key).commit();
    }
}
