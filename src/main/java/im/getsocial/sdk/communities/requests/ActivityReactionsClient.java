/*
 * Sets a reaction on an activity: setReaction gives execute a validation step and a request step
 * together with the caller's callbacks. Both the activity id and the reaction must be non-null and
 * non-empty, and they are checked under the labels ActivityId and Reaction.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

public class ActivityReactionsClient extends UseCase implements SetReactionInput {

    private static AsyncResult validateInput(final String activityId, final String reaction) {
        return Validation.validate(
                Validation.isNotNullOrEmpty(() -> idOf(activityId), "ActivityId"),
                Validation.isNotNullOrEmpty(() -> reactionOf(reaction), "Reaction")
        );
    }

    public final void setReaction(String activityId, String reaction, CompletionCallback success, FailureCallback failure) {
        // Validation and request are passed as lambdas, so neither runs until execute
        // invokes it.
        execute(
                () -> validateInput(activityId, reaction),
                () -> requestReaction(activityId, reaction),
                success,
                failure
        );
    }

    private AsyncResult requestReaction(String activityId, String reaction) {
        // Receives the arguments unchanged; their checks were handed to execute as a separate
        // step.
        return api().setReaction(activityId, reaction);
    }

    private static String idOf(final String activityId) {
        // Returns its argument unchanged and serves as the value supplier for the ActivityId
        // check.
        return activityId;
    }

    private static String reactionOf(final String reaction) {
        return reaction;
    }

    /* synthetic access */
    public static AsyncResult validateReaction(String activityId, String reaction) {
        // Exposes the same two checks as setReaction to code outside the class.
        return validateInput(activityId, reaction);
    }

    /* synthetic access */
    public static String checkReaction(String reaction) {
        // Returns the reaction unchanged, as reactionOf does.
        return reactionOf(reaction);
    }
}
