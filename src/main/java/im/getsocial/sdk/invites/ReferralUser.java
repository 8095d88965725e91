package im.getsocial.sdk.invites;

import im.getsocial.sdk.communities.User;

import java.util.Map;

/**
 * A user on the other side of a referral: one the current user referred, or one who referred
 * the current user.
 */
public final class ReferralUser extends User {
    public ReferralUser(String id, String displayName, String avatarUrl, Map<String, String> identities) {
        super(id, displayName, avatarUrl, identities);
    }
}
