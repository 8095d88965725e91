/*
 * Converts notification data between SDK model objects and network payloads in both directions:
 * outgoing send requests, query and paging payloads, and incoming notification pages. Every method
 * is static and keeps no state. toPayload builds one customization payload lazily through
 * ensureCustomization, so media URLs and style settings end up in the same object. toPagingResult
 * turns the page's user list into a lookup once and passes it to buildNotification for each entry,
 * so sender details come from that list rather than from the notification itself.
 */
package im.getsocial.sdk.notifications.internal.mapper;

import im.getsocial.sdk.actions.internal.mapper.ActionMapper;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.conversion.Converters;
import im.getsocial.sdk.internal.core.util.MapUtil;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.network.payload.BadgePayload;
import im.getsocial.sdk.internal.network.payload.NotificationButtonPayload;
import im.getsocial.sdk.internal.network.payload.NotificationCustomizationPayload;
import im.getsocial.sdk.internal.network.payload.NotificationPayload;
import im.getsocial.sdk.internal.network.payload.NotificationsPagePayload;
import im.getsocial.sdk.internal.network.payload.NotificationsQueryPayload;
import im.getsocial.sdk.internal.network.payload.SendNotificationPayload;
import im.getsocial.sdk.internal.network.payload.UserPayload;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationCustomization;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationMapper {
    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private NotificationMapper() {
    }

    /**
     * Copies text, title, template fields, action and buttons directly. A customization payload is
     * attached only when there is media or at least one non-empty background, title-colour or
     * text-colour string; otherwise customization stays null. For example, no media and titleColor
     * "#fff" with the other two empty gives a customization holding only titleColor.
     */
    public static SendNotificationPayload toPayload(NotificationContentData content, SendNotificationTarget target) {
        SendNotificationPayload requestPayload = new SendNotificationPayload();
        requestPayload.text = content.text;
        requestPayload.title = content.title;
        // Starts as null and is created on first need, so the request carries no customization
        // object when nothing applies.
        NotificationCustomizationPayload customization = null;
        if (content.media != null) {
            NotificationCustomizationPayload mediaCustomization = new NotificationCustomizationPayload();
            // Both the image and the video URL are read from the same attachment, whatever its
            // kind.
            mediaCustomization.imageUrl = content.media.getUrl(MediaType.IMAGE);
            mediaCustomization.videoUrl = content.media.getUrl(MediaType.VIDEO);
            customization = mediaCustomization;
        }
        requestPayload.templateName = content.templateName;
        requestPayload.templatePlaceholders = content.templatePlaceholders;
        requestPayload.action = ActionMapper.toActionPayload(content.action);
        requestPayload.actionButtons = Converters.mapList(content.actionButtons, NotificationMapper::toButtonPayload);
        NotificationCustomization notificationCustomization = content.customization;
        if (notificationCustomization != null) {
            // An empty string is treated like null here, so "" never overwrites or creates
            // customization.
            if (notificationCustomization.getBackgroundImageConfiguration() != null && content.customization.getBackgroundImageConfiguration().length() > 0) {
                customization = ensureCustomization(customization);
                customization.backgroundImageConfiguration = content.customization.getBackgroundImageConfiguration();
            }
            if (content.customization.getTitleColor() != null && content.customization.getTitleColor().length() > 0) {
                customization = ensureCustomization(customization);
                customization.titleColor = content.customization.getTitleColor();
            }
            if (content.customization.getTextColor() != null && content.customization.getTextColor().length() > 0) {
                customization = ensureCustomization(customization);
                customization.textColor = content.customization.getTextColor();
            }
        }
        requestPayload.customization = customization;
        // The badge payload is set only when the content has a badge; otherwise
        // requestPayload.badge keeps its default.
        if (content.badge != null) {
            BadgePayload badge = new BadgePayload();
            badge.value = content.badge.getValue();
            badge.increase = content.badge.getIncrease();
            requestPayload.badge = badge;
        }
        // Placeholders come first, then the user identifiers produced by
        // ActivityQueries.toIdentifiers. Duplicates are not removed.
        List<String> targetsPayload = new ArrayList<>();
        targetsPayload.addAll(target.getPlaceholders());
        targetsPayload.addAll(ActivityQueries.toIdentifiers(target.getUserIds()));
        requestPayload.targets = targetsPayload;
        return requestPayload;
    }

    /**
     * The button id becomes actionId. toButton performs the reverse mapping.
     */
    public static NotificationButtonPayload toButtonPayload(NotificationButton notificationButton) {
        NotificationButtonPayload payload = new NotificationButtonPayload();
        payload.title = notificationButton.getTitle();
        payload.actionId = notificationButton.getId();
        return payload;
    }

    /**
     * Copies only the filter lists. Paging is added by toPagingQueryPayload.
     */
    public static NotificationsQueryPayload toQueryPayload(NotificationsQuery query) {
        NotificationsQueryPayload queryPayload = new NotificationsQueryPayload();
        queryPayload.types = query.getTypes();
        queryPayload.statuses = query.getStatuses();
        queryPayload.actions = query.getActions();
        return queryPayload;
    }

    /**
     * Reuses the plain query mapping, then attaches pagination built from the same paging query.
     */
    public static NotificationsQueryPayload toPagingQueryPayload(PagingQuery<NotificationsQuery> pagingQuery) {
        NotificationsQueryPayload queryPayload = toQueryPayload(pagingQuery.getQuery());
        queryPayload.paging = Converters.toPaginationPayload(pagingQuery);
        return queryPayload;
    }

    /**
     * Returns the existing payload when there is one, so successive calls keep adding fields to a
     * single object.
     */
    private static NotificationCustomizationPayload ensureCustomization(NotificationCustomizationPayload customization) {
        return customization == null ? new NotificationCustomizationPayload() : customization;
    }

    public static NotificationButton toButton(NotificationButtonPayload buttonPayload) {
        return NotificationButton.create(buttonPayload.title, buttonPayload.actionId);
    }

    /**
     * The lookup is built once per page and shared by every notification in it. buildNotification
     * queries it by the sender's user id.
     */
    public static PagingResult<Notification> toPagingResult(NotificationsPagePayload result) {
        Map<String, UserPayload> userAttributes = MapUtil.toMap(result.users);
        return Converters.toPagingResult(result.notifications, result.nextCursor, payload -> buildNotification(userAttributes, payload));
    }

    /**
     * Replaces the sender's embedded user with the page-level user record, then builds the media
     * attachment and the customization from the same media payload. If both a video and an image
     * URL are present, the video wins. createdAt is unboxed before it reaches the Notification
     * constructor.
     */
    public static Notification buildNotification(Map<String, UserPayload> userAttributes, NotificationPayload payload) {
        UserPayload authorPayload = payload.sender.user;
        if (authorPayload != null) {
            // If the id is missing from the lookup, Map.get returns null, so toUser receives a
            // null user payload together with the sender.
            authorPayload = userAttributes.get(authorPayload.id);
        }
        User user = Converters.toUser(authorPayload, payload.sender);
        MediaAttachment mediaAttachment = null;
        NotificationCustomizationPayload mediaPayload = payload.media;
        if (mediaPayload != null) {
            // Video is checked first, so an image URL is used only when there is no video URL.
            if (mediaPayload.videoUrl != null) {
                mediaAttachment = MediaAttachment.videoUrl(mediaPayload.videoUrl);
            } else if (mediaPayload.imageUrl != null) {
                mediaAttachment = MediaAttachment.imageUrl(mediaPayload.imageUrl);
            }
        }
        List<NotificationButton> buttons = Converters.mapList(payload.buttons, NotificationMapper::toButton);
        NotificationCustomizationPayload customizationPayload = payload.media;
        // Customization is built from payload.media, the same payload used for the attachment.
        // When media is null, customization is null too.
        NotificationCustomization customization = customizationPayload != null ? NotificationCustomization.withBackgroundImageConfiguration(customizationPayload.backgroundImageConfiguration).withTextColor(payload.media.textColor).withTitleColor(payload.media.titleColor) : null;
        return new Notification(payload.id, buttons, payload.status, payload.type, Converters.unbox(payload.createdAt), payload.title, payload.text, ActionMapper.toAction(payload.action), mediaAttachment, user, customization);
    }
}
