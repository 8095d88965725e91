package im.getsocial.sdk.core.users.converter;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.conversion.Converters;
import im.getsocial.sdk.internal.network.payload.UserPayload;

/**
 * Users of the backend's answers to SDK users: a user is answered as one, a reference to a user
 * by its id, name and avatar.
 */
public final class UserConverter {
    private UserConverter() {
    }

    public static User convert(User user) {
        return user;
    }

    public static User convert(UserPayload reference) {
        return Converters.toUser(reference, null);
    }
}
