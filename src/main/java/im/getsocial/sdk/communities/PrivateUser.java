package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A user as the user itself sees it: with the password of its session credentials, which only
 * {@link PrivateUserAccess} reads.
 */
public class PrivateUser extends User {
    final String password;

    public PrivateUser(String id, String password, String displayName, String avatarUrl, Map<String, String> identities) {
        super(id, displayName, avatarUrl, identities);
        this.password = password;
    }

    PrivateUser(PrivateUser user) {
        this(user.getId(), user.password, user.getDisplayName(), user.getAvatarUrl(), user.getIdentities());
    }
}
