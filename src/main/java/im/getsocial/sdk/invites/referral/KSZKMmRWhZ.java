package im.getsocial.sdk.invites.referral;

/**
 * The invite channel id that InviteChannelValidator checks, as given (normalizeChannel).
 */
public interface KSZKMmRWhZ {
    static String l(String channel) {
        return channel;
    }
}
