/*
 * Holds mappers for tag pages and for the user returned after a profile update or an added
 * identity.
 */
package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;

import transforms.UserTransforms;

/**
 * Wire tags and users to SDK values.
 */
public final class UserResultMappers {
    /**
     * Tag pages map through PageResponse.toResult into a PagingResult.
     */
    public static final Mapper<PageResponse<Tag>, PagingResult<Tag>> TAGS = PageResponse::toResult;
    /**
     * The updated user and the added identity share the UserTransforms.PRIVATE_USER mapper, so any
     * change to it affects both results.
     */
    public static final Mapper<PrivateUserData, PrivateUser> UPDATED_USER = UserTransforms.PRIVATE_USER;
    public static final Mapper<PrivateUserData, PrivateUser> ADDED_IDENTITY = UserTransforms.PRIVATE_USER;

    private UserResultMappers() {
    }
}
