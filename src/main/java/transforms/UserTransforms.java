package transforms;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;

/**
 * Wire users to SDK users.
 */
public final class UserTransforms {
    public static final Mapper<PrivateUserData, PrivateUser> PRIVATE_USER = data -> data == null ? null
            : new PrivateUser(data.id, data.password, data.displayName, data.avatarUrl, data.identities, data.properties);

    private UserTransforms() {
    }
}
