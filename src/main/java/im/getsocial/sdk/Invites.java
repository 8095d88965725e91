package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.ReferralDataListener;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.impl.storage.ReferralDataStore;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;
import im.getsocial.sdk.invites.referral.ChannelInviteSender;
import im.getsocial.sdk.invites.referral.InviteBuilder;
import im.getsocial.sdk.invites.referral.InviteLinkGenerator;
import im.getsocial.sdk.invites.referral.ReferralUsersFetcher;
import im.getsocial.sdk.invites.referral.ReferralUsersLoader;
import im.getsocial.sdk.invites.referral.UserInviteLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Invites and referrals: the channels to invite on, invites and their links, and who referred
 * whom. Callbacks run on the main thread.
 */
public final class Invites {
    private Invites() {
    }

    /**
     * The channels the app has on that this device can send on.
     */
    public static void getAvailableChannels(Callback<List<InviteChannel>> callback, FailureCallback failure) {
        if (GetSocial.failIfNotInitialized("getAvailableChannels", failure)) {
            return;
        }
        InvitesManager manager = Injector.get(InvitesManager.class);
        List<InviteChannel> channels = new ArrayList<>();
        for (InviteChannel channel : manager.getSettings().getChannels()) {
            if (manager.getPlugin(channel.getChannelId()).isAvailableForDevice(channel)) {
                channels.add(channel);
            }
        }
        Injector.get(SdkThreads.class).getsocial(() -> callback.onSuccess(channels));
    }

    /**
     * Sends the invite on the channel: onComplete once the user is back from sending it,
     * onCancel when the user drops it.
     */
    public static void send(InviteContent content, String channelId, CompletionCallback onComplete, CompletionCallback onCancel, FailureCallback failure) {
        new ChannelInviteSender().sendInvite(channelId, content, onComplete, onCancel, failure);
    }

    /**
     * Builds the invite, with its link, without sending it.
     */
    public static void create(InviteContent content, Callback<Invite> callback, FailureCallback failure) {
        new InviteBuilder().build(content, "manual", callback, failure);
    }

    /**
     * An invite link carrying the parameters; "$image" may hold a Bitmap.
     */
    public static void createLink(Map<String, Object> linkParams, Callback<String> callback, FailureCallback failure) {
        new InviteLinkGenerator().generate(linkParams, callback, failure);
    }

    public static void getReferredUsers(PagingQuery<ReferralUsersQuery> query, Callback<PagingResult<ReferralUser>> callback, FailureCallback failure) {
        new ReferralUsersFetcher().load(query, callback, failure);
    }

    public static void getReferrerUsers(PagingQuery<ReferralUsersQuery> query, Callback<PagingResult<ReferralUser>> callback, FailureCallback failure) {
        new ReferralUsersLoader().load(query, callback, failure);
    }

    /**
     * Makes the user the referrer of the current user for the event, with its data.
     */
    public static void setReferrer(UserId referrer, String event, Map<String, String> customData, CompletionCallback success, FailureCallback failure) {
        new UserInviteLoader().load(referrer, event, customData, success, failure);
    }

    /**
     * The listener hears the referral data of this install once the SDK is initialized.
     */
    public static void setReferralDataListener(ReferralDataListener listener) {
        GetSocial.addOnInitializeListener(() -> listener.onReferralDataReceived(Injector.get(ReferralDataStore.class).getReferralData()));
    }
}
