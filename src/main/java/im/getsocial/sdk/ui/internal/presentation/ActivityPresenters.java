package im.getsocial.sdk.ui.internal.presentation;

import android.app.Activity;

import im.getsocial.sdk.ui.ViewStateListener;

public final class ActivityPresenters {
    private ActivityPresenters() {
    }

    /**
     * The stack of SDK screens shown over an activity.
     */
    public interface Presenter {
        void resume();

        void attach();

        void detach();

        void show(ActivityContracts.Providers providers, ViewStateListener listener);

        void setHidden(boolean hidden);
    }

    /**
     * The activity whose window holds the screens.
     */
    public interface Invites {
        Activity getActivity();
    }
}
