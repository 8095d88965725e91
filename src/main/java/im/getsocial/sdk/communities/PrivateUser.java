package im.getsocial.sdk.communities;

import java.util.HashMap;
import java.util.Map;

/**
 * A user as the user itself sees it: with the password of its session credentials, which only
 * {@link PrivateUserAccess} reads.
 */
public class PrivateUser extends User {
    final String password;
    /** Values the SDK keeps on the user, such as the hash of its friend list. */
    final Map<String, String> properties;

    public PrivateUser(String id, String password, String displayName, String avatarUrl, Map<String, String> identities,
                       Map<String, String> properties) {
        super(id, displayName, avatarUrl, identities);
        this.password = password;
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
    }

    PrivateUser(PrivateUser user) {
        this(user.getId(), user.password, user.getDisplayName(), user.getAvatarUrl(), user.getIdentities(), user.properties);
    }
}
