package im.getsocial.sdk.ui.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity the SDK's screens are shown over: the last one started or resumed.
 */
public class ActivityTracker {
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
