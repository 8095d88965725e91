package im.getsocial.sdk.invites;

/**
 * A way to send invites (email, sms, ...), and whether the app has it on.
 */
public final class InviteChannel {
    private final String channelId;
    private final boolean enabled;

    public InviteChannel(String channelId, boolean enabled) {
        this.channelId = channelId;
        this.enabled = enabled;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
