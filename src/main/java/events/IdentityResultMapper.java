package events;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * The owner of an identity as the credentials to switch to it.
 */
public final class IdentityResultMapper implements Mapper<PrivateUser, im.getsocial.sdk.a.a.a.cjrhisSQCL> {
    public static final IdentityResultMapper INSTANCE = new IdentityResultMapper();

    private IdentityResultMapper() {
    }

    @Override
    public im.getsocial.sdk.a.a.a.cjrhisSQCL map(PrivateUser user) {
        return new im.getsocial.sdk.a.a.a.cjrhisSQCL(user);
    }
}
