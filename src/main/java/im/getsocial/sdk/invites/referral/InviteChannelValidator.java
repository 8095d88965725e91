/*
 * Validates a channel id and, if it passes, registers a plugin for it with invitesManager. canSend
 * runs two checks in order: the id must not be null or empty, then it must be in a fixed list of
 * ids, compared without regard to case. forward is called only when both checks succeed, so the
 * boolean result also tells whether the plugin was registered. The constructor runs injection
 * itself, so invitesManager is set before canSend can use it.
 */
package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.invites.internal.InvitePlugin;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;

public final class InviteChannelValidator extends UseCase
{
    /**
     * Accepted channel ids; matching ignores case, so "WhatsApp" is accepted as "whatsapp".
     */
    private static final String[] VALID_CHANNELS = new String[] {
        "generic",
        "email",
        "facebook",
        "hangouts",
        "instagram",
        "kakao",
        "kik",
        "line",
        "facebookmessenger",
        "nativeshare",
        "snapchat",
        "sms",
        "twitter",
        "telegram",
        "viber",
        "vk",
        "whatsapp",
        "instagramstories",
        "facebookstories"
    };

    @Inject
    public InvitesManager invitesManager;

    public InviteChannelValidator()
    {
        // Injection happens here because canSend depends on invitesManager for registration.
        Injector.inject(this);
    }

    public final boolean canSend(String channel, InvitePlugin plugin)
    {
        // For example, "" fails the first check and nothing is registered. "Email" passes both
        // checks, and the plugin is registered under "Email" exactly as given, not lowercased.
        return Validation.validate(Validation.isNotNullOrEmpty(() -> normalizeChannel(channel), "ChannelID"), () -> validateChannel(channel)).doOnSuccess(() -> forwardTo(this, channel, plugin)).isSuccess();
    }

    private void forward(String channel, InvitePlugin plugin)
    {
        invitesManager.registerPlugin(channel, plugin);
    }

    private static String normalize(final String channel)
    {
        // Returns the id as given; it is only used as the value checked for null or empty.
        return channel;
    }

    public static String normalizeChannel(final String channel)
    {
        return normalize(channel);
    }

    private static VoidResult checkChannel(String channel)
    {
        for (String validChannel : InviteChannelValidator.VALID_CHANNELS) {
            if (validChannel.equalsIgnoreCase(channel)) {
                return VoidResult.success();
            }
        }
        // Any id not in the list, null included, yields error 204, with the id in the message.
        return VoidResult.failure(new GetSocialError(204, "Channel ID " + channel + " is not valid. Check all valid Channel IDs."));
    }

    public static VoidResult validateChannel(final String channel)
    {
        return checkChannel(channel);
    }

    public static void forwardTo(InviteChannelValidator validator, String channel, InvitePlugin plugin)
    {
        validator.forward(channel, plugin);
    }
}
