/*
 * Defines the roles of the invites screen. A sender loads channels and sends invites, and a
 * listener hears errors and, in its extended form, the loaded channels. The sender keeps one
 * listener, replaced on each setListener call.
 */
package im.getsocial.sdk.ui.invites.send;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;

import java.util.List;

/**
 * The invites screen: its sender loads the channels and sends on one; the screen hears the result.
 */
public final class InviteChannelsContract {
    private InviteChannelsContract() {
    }

    public interface Listener {
        void onError(GetSocialError error);
    }

    public interface NotificationPresenterBase extends Listener {
        void onChannelsLoaded(List<InviteChannel> channels);
    }

    public abstract static class BaseInviteSender implements ChannelsReceiver {
        private Listener listener;

        public Listener getListener() {
            return listener;
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        /**
         * The callback hears how sending on this channel ended.
         */
        public abstract void sendTo(InviteChannel channel, InviteCallback inviteCallback);

        public abstract void loadChannels();
    }
}
