/*
 * Sends an invite through one channel. It checks that the SDK is initialized, then looks up the
 * channel's settings and plugin from invitesManager, and stops early when the plugin reports the
 * channel unavailable on this device. Otherwise it has InviteBuilder build the invite, then shares
 * it on the main thread through InviteSharer. The attribution flag, this sender and the
 * share-started callback are bundled into a CallbackWrapper. The static finishAttributionFor gives
 * code outside this class a way to reach attributeIfNeeded with that flag.
 */
package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Named;
import im.getsocial.sdk.internal.api.inject.OptionalDependency;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.operations.CallbackWrapper;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.internal.InvitePlugin;
import im.getsocial.sdk.invites.internal.logic.InviteSharer;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;
import im.getsocial.sdk.invites.internal.plugins.GenericSharePlugin;

import java.util.List;

public final class ChannelInviteSender extends UseCase
{
    /**
     * Source of the channel settings, the per-channel plugins and the attribute call used after
     * sharing.
     */
    @Inject
    public InvitesManager invitesManager;

    /**
     * Optional list of channel ids; when it is not injected (null), every channel counts as
     * needing attribution after sharing.
     */
    @Inject @Named("channels_handling_lifecycle") @OptionalDependency
    public List<String> allowedChannels;

    public final void sendInvite(String channelId, InviteContent inviteContent, CompletionCallback shareStartedCallback, CompletionCallback doneCallback, FailureCallback failureCallback)
    {
        // This check runs on the caller's thread, and its failure is reported there directly,
        // unlike the unavailable-channel failure below, which is posted to the main thread.
        if (!isSdkInitialized()) {
            failureCallback.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not send invite before sdk is initialized"));
            return;
        }

        final InviteChannel inviteChannel = this.invitesManager.getSettings().getChannel(channelId);
        InvitePlugin invitePlugin = this.invitesManager.getPlugin(channelId);

        // For example, when the plugin reports the channel unavailable, error 205 naming the
        // channel id is posted to the main thread and no invite is built or uploaded.
        if (!invitePlugin.isAvailableForDevice(inviteChannel)) {
            runOnMainThread(() -> reportUnavailable(failureCallback, inviteChannel));
            return;
        }
        // Attribute after sharing unless the channel is listed as handling the lifecycle itself
        boolean afterShareAttributionNeeded = (this.allowedChannels == null || !this.allowedChannels.contains(inviteChannel.getChannelId())) || (invitePlugin instanceof GenericSharePlugin);
        // The attribution flag is fixed before the invite is built. A GenericSharePlugin always
        // makes it true.
        InviteBuilder inviteBuilder = new InviteBuilder();
        // On success the builder hands the Invite to onInviteBuilt. Its failures go straight to
        // the caller's failureCallback, so build errors reach the caller unchanged.
        inviteBuilder.build(inviteContent, channelId, invite -> onInviteBuilt(inviteChannel, afterShareAttributionNeeded, shareStartedCallback, doneCallback, failureCallback, invite), failureCallback);
    }

    private static void notifyUnavailable(FailureCallback callback, InviteChannel channel)
    {
        callback.onFailure(new GetSocialError(205, "Invite Channel `" + channel.getChannelId() + "' is not available on device."));
    }

    private void onInviteBuilt(InviteChannel channel, boolean afterShareAttributionNeeded, CompletionCallback shareStartedCallback, final CompletionCallback doneCallback, final FailureCallback failureCallback, final Invite invite)
    {
        // Sharing is posted to the main thread with the flag and callbacks exactly as they were
        // captured in sendInvite.
        runOnMainThread(() -> shareInvite(invite, channel, afterShareAttributionNeeded, shareStartedCallback, doneCallback, failureCallback));
    }

    /**
     * When the flag is false the callback succeeds at once and invitesManager is not contacted;
     * when true, completion is left to invitesManager.attribute.
     */
    private void attributeIfNeeded(boolean afterShareAttributionNeeded, CompletionCallback callback)
    {
        if (afterShareAttributionNeeded) {
            invitesManager.attribute(callback);
        }
        else {
            callback.onSuccess();
        }
    }

    private void shareInvite(Invite invite, InviteChannel channel, boolean afterShareAttributionNeeded, CompletionCallback shareStartedCallback, CompletionCallback doneCallback, FailureCallback failureCallback)
    {
        (new InviteSharer()).share(channel, invite, new CallbackWrapper(this, afterShareAttributionNeeded, shareStartedCallback), doneCallback, failureCallback);
    }

    public static void reportUnavailable(FailureCallback callback, InviteChannel channel)
    {
        notifyUnavailable(callback, channel);
    }

    /**
     * Static bridge into the private attributeIfNeeded, so attribution can be completed from
     * outside this class.
     */
    public static void finishAttributionFor(ChannelInviteSender sender, boolean afterShareAttributionNeeded, CompletionCallback callback)
    {
        sender.attributeIfNeeded(afterShareAttributionNeeded, callback);
    }
}
