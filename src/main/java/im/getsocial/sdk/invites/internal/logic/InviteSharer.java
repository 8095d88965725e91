/*
 * Passes sharing of an invite to the plugin that InvitesManager holds for the channel's id, with
 * all callbacks handed on unchanged.
 */
package im.getsocial.sdk.invites.internal.logic;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;

/**
 * Hands a built invite to the plugin of its channel.
 */
public final class InviteSharer {
    public void share(InviteChannel channel, Invite invite, CompletionCallback onStarted, CompletionCallback onCancel, FailureCallback onFailure) {
        // The plugin is looked up on each call, so a plugin registered later applies to the next
        // share.
        Injector.get(InvitesManager.class).getPlugin(channel.getChannelId()).share(invite, channel, onStarted, onCancel, onFailure);
    }
}
