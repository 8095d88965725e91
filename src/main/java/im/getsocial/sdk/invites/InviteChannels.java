package im.getsocial.sdk.invites;

import im.getsocial.sdk.invites.internal.model.InviteData;

/**
 * What the channels hold for the SDK alone.
 */
public final class InviteChannels {
    private InviteChannels() {
    }

    /**
     * The texts and media the channel puts over the app's defaults: the channels of the session
     * answer carry none, so the defaults and the app's content apply.
     */
    public static InviteData getContent(InviteChannel channel) {
        return new InviteData();
    }
}
