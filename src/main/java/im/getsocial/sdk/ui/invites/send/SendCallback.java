/*
 * Turns one outcome of an invite send into InviteSender notifications. Any failure becomes an
 * error report, and a success becomes completion for index 0 or cancellation for any other index.
 * InviteSender.sendTo creates three of these for each send, and they differ only in callbackIndex.
 */
package im.getsocial.sdk.ui.invites.send;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;

public final class SendCallback implements CompletionCallback, FailureCallback {
    /**
     * Only the difference between 0 and non-zero changes behaviour, and it applies only to
     * onSuccess.
     */
    public final int callbackIndex;
    public final InviteSender sender;
    public final InviteCallback inviteCallback;
    public final InviteChannel channel;

    public SendCallback(InviteSender sender, InviteCallback inviteCallback, InviteChannel channel, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.sender = sender;
        this.inviteCallback = inviteCallback;
        this.channel = channel;
    }

    @Override
    public void onFailure(GetSocialError getSocialError) {
        InviteSender.notifyErrorFrom(sender, inviteCallback, channel, getSocialError);
    }

    @Override
    public void onSuccess() {
        switch (callbackIndex) {
            case 0:
                InviteSender.notifyCompleteFrom(sender, inviteCallback, channel);
                return;
            default:
                InviteSender.notifyCancelFrom(sender, inviteCallback, channel);
                return;
        }
    }
}
