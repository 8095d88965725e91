package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.User;

import java.util.List;

/**
 * The users found by id.
 */
public final class UsersByIdResponse {
    public List<User> users;
}
