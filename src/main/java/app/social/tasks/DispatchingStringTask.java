/*
 * Task that holds one string and, when called, hands it to one of nine static helpers chosen by
 * kind, returning that helper's result. Kinds 0 to 7 each have their own helper; every other value
 * goes to PromoCodeByCodeLoader.validateCode.
 */
package app.social.tasks;

import im.getsocial.sdk.communities.requests.ActivityClient;
import im.getsocial.sdk.communities.requests.ActivityIdRequest;
import im.getsocial.sdk.communities.requests.ActivityReactionsClient;
import im.getsocial.sdk.communities.requests.AddReactionRequest;
import im.getsocial.sdk.communities.requests.RemoveReactionRequest;
import im.getsocial.sdk.communities.requests.VotePollRequest;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.resolve.Resolver;
import im.getsocial.sdk.invites.referral.InviteChannelValidator;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeByCodeLoader;

// Runs one of several single-string calls, chosen by kind.
public final class DispatchingStringTask implements Task {
    public final int kind;
    public final String argument;

    /**
     * The argument is stored as given for every kind, including 0 and out-of-range values; only
     * call() uses kind to choose what happens to it.
     */
    public DispatchingStringTask(String argument, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.argument = argument;
                break;
            case 2:
                this.argument = argument;
                break;
            case 3:
                this.argument = argument;
                break;
            case 4:
                this.argument = argument;
                break;
            case 5:
                this.argument = argument;
                break;
            case 6:
                this.argument = argument;
                break;
            case 7:
                this.argument = argument;
                break;
            case 8:
                this.argument = argument;
                break;
            default:
                this.argument = argument;
                break;
        }
    }

    @Override
    public final Object call() {
        // Example: kind 6 passes the string to Resolver.resolve. Kinds 8, 9 and -1 all fall to
        // default and validate the string as a promo code, so an out-of-range kind is not
        // rejected.
        switch (this.kind) {
            case 0:
                return ActivityReactionsClient.checkReaction(this.argument);
            case 1:
                return ActivityClient.validateActivityIdFor(this.argument);
            case 2:
                return VotePollRequest.invokeIdentity(this.argument);
            case 3:
                return AddReactionRequest.toReaction(this.argument);
            case 4:
                return RemoveReactionRequest.toReaction(this.argument);
            case 5:
                return ActivityIdRequest.checkActivityId(this.argument);
            case 6:
                return Resolver.resolve(this.argument);
            case 7:
                return InviteChannelValidator.normalizeChannel(this.argument);
            default:
                return PromoCodeByCodeLoader.validateCode(this.argument);
        }
    }
}
