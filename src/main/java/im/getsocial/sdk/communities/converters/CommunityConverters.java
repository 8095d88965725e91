package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.Poll;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.network.payload.NotificationPayload;
import im.getsocial.sdk.internal.network.payload.NotificationsPagePayload;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.internal.mapper.NotificationMapper;

import java.util.Collections;
import java.util.Map;

/**
 * Community answers of the backend to SDK values. The backend answers entities in the SDK's own
 * types, which are handed on; notifications and attachment references have a wire form of their
 * own.
 */
public final class CommunityConverters {
    private CommunityConverters() {
    }

    public static MediaAttachment toApiAttachment(MediaAttachment attachment) {
        return attachment;
    }

    public static MediaAttachment convert(MediaAttachment attachment) {
        return attachment;
    }

    /**
     * An attachment is referred to by its URL: the video's, else the image's.
     */
    public static String toAttachmentReference(MediaAttachment attachment) {
        String video = attachment.getUrl(MediaType.VIDEO);
        return video != null ? video : attachment.getUrl(MediaType.IMAGE);
    }

    /**
     * A notification alone: its sender is the one user it names.
     */
    public static Notification convert(NotificationPayload notification) {
        NotificationsPagePayload page = new NotificationsPagePayload();
        page.notifications = Collections.singletonList(notification);
        return NotificationMapper.toPagingResult(page).getEntries().get(0);
    }

    public static Chat convert(Chat chat) {
        return chat;
    }

    public static Poll convert(Poll poll) {
        return poll;
    }

    public static GetSocialActivity convert(GetSocialActivity activity) {
        return activity;
    }

    public static UserReactions convert(UserReactions reactions) {
        return reactions;
    }

    public static Topic convert(Topic topic) {
        return topic;
    }

    public static Tag convert(Tag tag) {
        return tag;
    }

    public static GroupMember convert(GroupMember member) {
        return member;
    }

    /**
     * An activity or comment of a page; the page's values are already in it.
     */
    public static GetSocialActivity convert(Map values, GetSocialActivity activity) {
        return activity;
    }
}
