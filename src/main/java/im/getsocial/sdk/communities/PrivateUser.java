package im.getsocial.sdk.communities;

import java.util.HashMap;
import java.util.Map;

/**
 * A user as the user itself sees it: with the password of its session credentials, which only
 * {@link PrivateUserAccess} reads, and its ban, if the backend banned it.
 */
public class PrivateUser extends User {
    final transient String password;
    /** Values the SDK keeps on the user, such as the hash of its friend list. */
    final Map<String, String> properties;
    final BanInfo banInfo;

    public PrivateUser(String id, String password, String displayName, String avatarUrl, Map<String, String> identities,
                       Map<String, String> properties) {
        this(id, password, displayName, avatarUrl, identities, properties, null);
    }

    public PrivateUser(String id, String password, String displayName, String avatarUrl, Map<String, String> identities,
                       Map<String, String> properties, BanInfo banInfo) {
        super(id, displayName, avatarUrl, identities);
        this.password = password;
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
        this.banInfo = banInfo;
    }

    PrivateUser(PrivateUser user) {
        this(user.getId(), user.password, user.getDisplayName(), user.getAvatarUrl(), user.getIdentities(), user.properties, user.banInfo);
    }
}
