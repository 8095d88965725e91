package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocialError;

/**
 * Hears how sending an invite on a channel ended.
 */
public interface InviteCallback {
    void onComplete();

    void onCancel();

    void onError(GetSocialError error);
}
