/*
 * PRIVATE_USER reuses the converter from UserTransforms, NOTIFICATIONS turns a notifications page
 * into a paging result through NotificationMapper.toPagingResult, and CREATED_ACTIVITY returns the
 * activity unchanged.
 */
package mappers;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;
import im.getsocial.sdk.internal.network.payload.NotificationsPagePayload;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.internal.mapper.NotificationMapper;

import transforms.UserTransforms;

/**
 * Wire users, notification pages and created activities to SDK values.
 */
public final class EntityMappers {
    /**
     * The same instance as UserTransforms.PRIVATE_USER, so null user data maps to null here as
     * well.
     */
    public static final Mapper<PrivateUserData, PrivateUser> PRIVATE_USER = UserTransforms.PRIVATE_USER;
    public static final Mapper<NotificationsPagePayload, PagingResult<Notification>> NOTIFICATIONS = NotificationMapper::toPagingResult;
    public static final Mapper<GetSocialActivity, GetSocialActivity> CREATED_ACTIVITY = activity -> activity;

    private EntityMappers() {
    }
}
