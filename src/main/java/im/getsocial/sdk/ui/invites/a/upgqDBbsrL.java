package im.getsocial.sdk.ui.invites.a;

import java.util.List;

/**
 * Receives the available invite channels; InviteSender implements it (reportChannels).
 */
public interface upgqDBbsrL {
    void c(List channels);

    static void c(upgqDBbsrL target, List channels) {
        target.c(channels);
    }
}
