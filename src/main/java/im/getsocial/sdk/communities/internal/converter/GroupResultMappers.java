/*
 * Maps private user data with the shared UserTransforms mapper and makes sure the memberships map
 * is never null.
 */
package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;

import java.util.HashMap;
import java.util.Map;

import transforms.UserTransforms;

/**
 * Wire users and memberships to SDK values.
 */
public final class GroupResultMappers {
    public static final Mapper<PrivateUserData, PrivateUser> PRIVATE_USER = UserTransforms.PRIVATE_USER;
    /**
     * A null map becomes a new empty HashMap, so callers can iterate without a null check; a
     * non-null map is returned as is.
     */
    public static final Mapper<Map<String, Membership>, Map<String, Membership>> MEMBERSHIPS = map -> map == null ? new HashMap<>() : map;

    private GroupResultMappers() {
    }
}
