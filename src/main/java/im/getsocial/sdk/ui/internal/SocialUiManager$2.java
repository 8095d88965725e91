package im.getsocial.sdk.ui.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities for the UI manager.
 */
final class SocialUiManager$2 implements Application.ActivityLifecycleCallbacks {
    private final SocialUiManager manager;

    SocialUiManager$2(SocialUiManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SocialUiManager.onActivityStarted(manager, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SocialUiManager.onActivityResumed(manager, activity);
        manager.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SocialUiManager.onActivityPaused(manager, activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
