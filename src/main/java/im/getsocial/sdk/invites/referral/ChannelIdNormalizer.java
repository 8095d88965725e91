package im.getsocial.sdk.invites.referral;

/**
 * The invite channel id that InviteChannelValidator checks, as given (normalizeChannel).
 */
public interface ChannelIdNormalizer {
    static String normalizeChannel(String channel) {
        return channel;
    }
}
