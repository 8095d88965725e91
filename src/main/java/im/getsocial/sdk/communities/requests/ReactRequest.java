/*
 * Removes votes on an activity for a set of option ids. execute is given validateReaction, which
 * requires a non-null, non-empty activity id and set, and then buildRemoveVotes, which sends
 * deleteVotes.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

import java.util.Set;

public class ReactRequest extends UseCase implements ChangeVotesInput {

  public final void removeVotes(final String activityId, final Set<String> optionIds, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    // Both lambdas capture the same id and set, so the validation step and the request see the
    // same values.
    execute(() -> validateReaction(activityId, optionIds), () -> buildRemoveVotes(activityId, optionIds), onSuccess, onFailure);
  }

  private VoidResult buildRemoveVotes(final String activityId, final Set<String> optionIds) {
    return api().deleteVotes(activityId, optionIds);
  }

  private static VoidResult validateReaction(final String activityId, final Set<String> reactions) {
    // The activity id is checked through a Task that returns it via identity, while the set is
    // checked directly; each check carries its own label for the error, such as "Reaction" for an
    // empty set.
    return Validation.validate(Validation.isNotNullOrEmpty((Task) () -> identity(activityId), "ActivityId"),
        Validation.isNotNullOrEmpty(reactions, "Reaction"));
  }

  private static String identity(final String arg) {
    return arg;
  }

  /* synthetic access */
  public static VoidResult invokeValidateReaction(String activityId, Set<String> reactions) {
    // Exposes validateReaction to outside code; it gives the same VoidResult that execute
    // receives.
    return validateReaction(activityId, reactions);
  }

}
