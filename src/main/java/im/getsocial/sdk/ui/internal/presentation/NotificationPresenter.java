package im.getsocial.sdk.ui.internal.presentation;

import android.app.Activity;

import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.ui.internal.ActivityTracker;

/**
 * Holds the activity that was current when the screens started.
 */
public class NotificationPresenter implements ActivityPresenters.Invites {
    private final Activity activity = Injector.get(ActivityTracker.class).getActivity();

    @Override
    public Activity getActivity() {
        return activity;
    }
}
