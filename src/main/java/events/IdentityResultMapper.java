package events;

import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * The owner of an identity as the credentials to switch to it.
 */
public final class IdentityResultMapper implements Mapper<PrivateUser, IdentityOwnerCredentials> {
    public static final IdentityResultMapper INSTANCE = new IdentityResultMapper();

    private IdentityResultMapper() {
    }

    @Override
    public IdentityOwnerCredentials map(PrivateUser user) {
        return new IdentityOwnerCredentials(user);
    }
}
