package events;

import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * The owner of an identity as the conflict the app is told of.
 */
public final class ConflictUserMapper implements Mapper<PrivateUser, ConflictUser> {
    public static final ConflictUserMapper INSTANCE = new ConflictUserMapper();

    private ConflictUserMapper() {
    }

    @Override
    public ConflictUser map(PrivateUser user) {
        return new ConflictUser(user);
    }
}
