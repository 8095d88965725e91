package im.getsocial.sdk.ui.invites;

import im.getsocial.sdk.GetSocialError;

/**
 * Hears how an invite sent from the invites screen ended, with the id of its channel.
 */
public interface InviteUiCallback {
    void onComplete(String channelId);

    void onCancel(String channelId);

    void onError(String channelId, GetSocialError error);
}
