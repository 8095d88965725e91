/*
 * Sends an invite through a chosen channel and loads the list of channels, passing the results on
 * to two listeners. sendTo gives Invites.send three SendCallback objects for the same channel,
 * numbered 0 to 2. Each one reports back through the static ...From bridges, which reach the
 * private notify methods. Every notify method calls the caller's InviteCallback first, then the
 * optional InviteUiCallback with the channel id. loadChannels starts the channel request, and the
 * channels it receives go to the listener, which must be a NotificationPresenterBase or the cast
 * in reportChannels throws ClassCastException.
 */
package im.getsocial.sdk.ui.invites.send;
import callbacks.UseCaseStep;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.ui.invites.InviteUiCallback;

import java.util.List;

import app.inputcontent.TargetHolder;

public class InviteSender extends InviteChannelsContract.BaseInviteSender {
    private final InviteContent content;
    /**
     * Optional; when it is null, each notify method skips the second notification and only the
     * InviteCallback hears about the outcome.
     */
    private final InviteUiCallback uiCallback;

    public InviteSender(InviteContent content, InviteUiCallback uiCallback) {
        this.content = content;
        this.uiCallback = uiCallback;
    }

    private void notifyComplete(InviteCallback inviteCallback, InviteChannel channel) {
        inviteCallback.onComplete();
        if (uiCallback != null) {
            uiCallback.onComplete(channel.getChannelId());
        }
    }

    @Override
    public final void sendTo(InviteChannel channel, InviteCallback inviteCallback) {
        // Index 0 turns a success into completion, and indexes 1 and 2 turn it into cancellation.
        // Every index turns a failure into an error report for this channel.
        Invites.send(content, channel.getChannelId(), new SendCallback(this, inviteCallback, channel, 0), new SendCallback(this, inviteCallback, channel, 1), new SendCallback(this, inviteCallback, channel, 2));
    }

    private void notifyCancel(InviteCallback inviteCallback, InviteChannel channel) {
        inviteCallback.onCancel();
        if (uiCallback != null) {
            uiCallback.onCancel(channel.getChannelId());
        }
    }

    private void notifyError(InviteCallback inviteCallback, InviteChannel channel, GetSocialError getSocialError) {
        inviteCallback.onError(getSocialError);
        if (uiCallback != null) {
            uiCallback.onError(channel.getChannelId(), getSocialError);
        }
    }

    @Override
    public final void loadChannels() {
        Invites.getAvailableChannels(new TargetHolder(this), new UseCaseStep(this));
    }

    @Override
    public final void receiveChannels(List channels) {
        reportChannels(channels);
    }

    /**
     * Failures in loading channels go to the plain listener, with no cast, unlike the channel
     * list.
     */
    private void reportFailure(GetSocialError getSocialError) {
        getListener().onError(getSocialError);
    }

    private void reportChannels(List list) {
        ((InviteChannelsContract.NotificationPresenterBase) getListener()).onChannelsLoaded(list);
    }

    /**
     * These public static bridges let other classes, such as SendCallback, call the private report
     * and notify methods without changing their visibility.
     */
    public static void reportFailureFrom(InviteSender sender, GetSocialError getSocialError) {
        sender.reportFailure(getSocialError);
    }

    public static void notifyErrorFrom(InviteSender sender, InviteCallback inviteCallback, InviteChannel channel, GetSocialError getSocialError) {
        sender.notifyError(inviteCallback, channel, getSocialError);
    }

    public static void reportChannelsFrom(InviteSender sender, List list) {
        sender.reportChannels(list);
    }

    public static void notifyCompleteFrom(InviteSender sender, InviteCallback inviteCallback, InviteChannel channel) {
        sender.notifyComplete(inviteCallback, channel);
    }

    public static void notifyCancelFrom(InviteSender sender, InviteCallback inviteCallback, InviteChannel channel) {
        sender.notifyCancel(inviteCallback, channel);
    }
}
