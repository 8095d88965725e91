package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A user as the user itself sees it: with the password of its session credentials, which only
 * {@link PrivateUserAccess} reads, and its ban, if the backend banned it.
 */
public class PrivateUser extends User {
    final String password;
    final BanInfo banInfo;

    public PrivateUser(String id, String password, String displayName, String avatarUrl, Map<String, String> identities) {
        this(id, password, displayName, avatarUrl, identities, null);
    }

    public PrivateUser(String id, String password, String displayName, String avatarUrl, Map<String, String> identities, BanInfo banInfo) {
        super(id, displayName, avatarUrl, identities);
        this.password = password;
        this.banInfo = banInfo;
    }

    PrivateUser(PrivateUser user) {
        this(user.getId(), user.password, user.getDisplayName(), user.getAvatarUrl(), user.getIdentities(), user.banInfo);
    }
}
