package im.getsocial.sdk.ui.invites;

import im.getsocial.sdk.ui.CustomErrorMessageProvider;
import im.getsocial.sdk.ui.UiActionListener;
import im.getsocial.sdk.ui.ViewBuilder;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

/**
 * Builds the screen for sending invites.
 */
public class InvitesViewBuilder extends ViewBuilder {
    @Override
    public UiActionListener getUiActionListener() {
        return null;
    }

    @Override
    public CustomErrorMessageProvider getCustomErrorMessageProvider() {
        return null;
    }

    @Override
    public BaseEntityScreen createScreen() {
        throw new UnsupportedOperationException("joined by the issue \"Social UI: the notification center and the invites screen\"");
    }
}
