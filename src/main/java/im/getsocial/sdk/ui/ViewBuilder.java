package im.getsocial.sdk.ui;

import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.ui.internal.SocialUiManager;
import im.getsocial.sdk.ui.internal.presentation.ActivityContracts;

/**
 * Builds one SDK screen and shows it over the current activity.
 */
public abstract class ViewBuilder implements ActivityContracts.Providers {
    ViewStateListener viewStateListener;

    public void setViewStateListener(ViewStateListener listener) {
        this.viewStateListener = listener;
    }

    /** No listener nor messages of the app's own unless the builder takes them. */
    @Override
    public UiActionListener getUiActionListener() {
        return null;
    }

    @Override
    public CustomErrorMessageProvider getCustomErrorMessageProvider() {
        return null;
    }

    /**
     * False when the UI configuration is not loaded, so nothing can be shown.
     */
    public boolean show() {
        return Injector.get(SocialUiManager.class).show(this);
    }
}
