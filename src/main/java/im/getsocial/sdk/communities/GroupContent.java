package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

/**
 * The content of a group to create or update.
 */
public final class GroupContent {
    String title;
    MediaAttachment avatar;

    public String getTitle() {
        return title;
    }

    public MediaAttachment getAvatar() {
        return avatar;
    }
}
