package im.getsocial.sdk.invites.internal;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;

/**
 * Sends invites on a channel.
 */
public interface InvitePlugin {
    boolean isAvailableForDevice(InviteChannel channel);

    /**
     * onStarted once the invite is handed to the channel, onCancel when the user drops it.
     */
    void share(Invite invite, InviteChannel channel, CompletionCallback onStarted, CompletionCallback onCancel, FailureCallback onFailure);
}
