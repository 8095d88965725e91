/*
 * Sets votes on a poll activity. execute is given validatePoll, which requires a non-null,
 * non-empty activity id and option set, and then buildSetVotes, which sends setVotes.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

import java.util.Set;

public class VotePollRequest extends UseCase implements ChangeVotesInput {

  public final void setVotes(final String activityId, final Set<String> optionIds, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    // Both lambdas capture the same id and set, so what is validated is exactly what gets sent.
    execute(() -> validatePoll(activityId, optionIds), () -> buildSetVotes(activityId, optionIds), onSuccess, onFailure);
  }

  private VoidResult buildSetVotes(final String activityId, final Set<String> optionIds) {
    return api().setVotes(activityId, optionIds);
  }

  private static VoidResult validatePoll(final String activityId, final Set<String> optionIds) {
    // The id is checked through a Task that returns it via identity, and the set is checked
    // directly under "PollOptionIds"; for example, an empty set fails under that label.
    return Validation.validate(Validation.isNotNullOrEmpty((Task) () -> identity(activityId), "ActivityId"),
        Validation.isNotNullOrEmpty(optionIds, "PollOptionIds"));
  }

  private static String identity(final String arg) {
    return arg;
  }

  /* synthetic access */
  public static String invokeIdentity(String activityId) {
    // Exposes identity to outside code; it returns its argument unchanged.
    return identity(activityId);
  }
}
