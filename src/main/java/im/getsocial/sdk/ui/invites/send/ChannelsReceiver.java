package im.getsocial.sdk.ui.invites.send;

import java.util.List;

/**
 * Receives the available invite channels; InviteSender implements it (reportChannels).
 */
public interface ChannelsReceiver {
    void receiveChannels(List channels);

    static void receiveChannels(ChannelsReceiver target, List channels) {
        target.receiveChannels(channels);
    }
}
