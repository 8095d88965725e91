package im.getsocial.sdk.ui.internal.presentation;

import im.getsocial.sdk.ui.CustomErrorMessageProvider;
import im.getsocial.sdk.ui.UiActionListener;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

public final class ActivityContracts {
    private ActivityContracts() {
    }

    /**
     * What a builder hands to the window: the screen to show and the listeners it was given.
     */
    public interface Providers {
        UiActionListener getUiActionListener();

        CustomErrorMessageProvider getCustomErrorMessageProvider();

        BaseEntityScreen createScreen();
    }
}
