/*
 * Maps each activity to its screen presenter so the presenter survives a pause; the map holds
 * activities weakly, so an entry goes once its activity is garbage collected.
 */
package im.getsocial.sdk.ui.internal.lifecycle;

import android.app.Activity;

import im.getsocial.sdk.ui.internal.presentation.ActivityPresenterImpl;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the screens of a paused activity until it resumes.
 */
public final class ActivityScreenHelper {
    private static final Map<Activity, ActivityPresenterImpl> saved = new WeakHashMap<>();

    private ActivityScreenHelper() {
    }

    public static void savePresenter(Activity activity, ActivityPresenterImpl presenter) {
        // A second save for the same activity replaces the first.
        saved.put(activity, presenter);
    }

    public static ActivityPresenterImpl restorePresenter(Activity activity) {
        return saved.get(activity);
    }

    public static void clearPresenter(Activity activity) {
        saved.remove(activity);
    }
}
