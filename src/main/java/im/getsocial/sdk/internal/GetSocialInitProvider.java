package im.getsocial.sdk.internal;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.ui.internal.SocialUiManager;

/**
 * Created by Android when the app starts, before any activity: gives the SDK the application
 * context, and has the SDK's screens follow the app's activities. Answers no queries. Where
 * providers are made only on first use (as under Robolectric), the SDK asks the running app for
 * its application instead, and the screens follow the activities once the provider is made.
 */
public final class GetSocialInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Injector.provide(Context.class, getContext().getApplicationContext());
        Injector.get(SocialUiManager.class).registerLifecycle((Application) getContext().getApplicationContext());
        return true;
    }

    public static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
