package im.getsocial.sdk.ui.invites;

import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.ui.ViewBuilder;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.invites.send.InviteChannelsView;
import im.getsocial.sdk.ui.invites.send.InviteSender;

/**
 * Builds the screen for sending invites.
 */
public class InvitesViewBuilder extends ViewBuilder {
    private InviteUiCallback inviteCallback;

    /**
     * The callback hears how each invite sent from the screen ended.
     */
    public InvitesViewBuilder setInviteCallback(InviteUiCallback callback) {
        this.inviteCallback = callback;
        return this;
    }

    @Override
    public BaseEntityScreen createScreen() {
        return new InviteChannelsView(new InviteSender(new InviteContent(), inviteCallback));
    }
}
