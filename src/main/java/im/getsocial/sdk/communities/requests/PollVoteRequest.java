/*
 * Adds votes for poll options on an activity. addVotes passes execute a DispatchingSetTask with
 * the id and option set, and a RequestCall bound to this instance, followed by the callbacks. The
 * public static methods bridge into the private helpers that validate the inputs, return the id
 * unchanged, or send the vote to the API.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

import app.social.tasks.DispatchingSetTask;

import java.util.Set;

import calls.RequestCall;

import app.events.db.SqlExecutor;

public class PollVoteRequest extends UseCase implements AddVotesInput {

  public final void addVotes(String activityId, Set<String> optionIds, CompletionCallback completionCallback, FailureCallback failureCallback) {
    // The integer 1 goes to the set task. The RequestCall receives the same id and set.
    execute(new DispatchingSetTask(activityId, optionIds, 1), new RequestCall(this, activityId, optionIds), completionCallback, failureCallback);
  }

  private VoidResult acquireVote(String activityId, Set optionIds) {
    return api().addVotes(activityId, optionIds);
  }

  /* synthetic access */
  public static VoidResult validatePollVote(String activityId, Set optionIds) {
    return validateInput(activityId, optionIds);
  }

  /**
   * Both inputs go into one Validation.validate call: the id wrapped in a SqlExecutor with 6 under
   * ActivityId, and the set itself, unwrapped, under PollOptionIds.
   */
  private static VoidResult validateInput(String activityId, Set optionIds) {
    return Validation.validate(
        Validation.isNotNullOrEmpty(new SqlExecutor(activityId, 6), "ActivityId"),
        Validation.isNotNullOrEmpty(optionIds, "PollOptionIds"));
  }

  private static String provideActivityId(String activityId) {
    return activityId;
  }

  /* synthetic access */
  public static String toActivityId(String activityId) {
    // Returns the id exactly as given.
    return provideActivityId(activityId);
  }

  /* synthetic access */
  public static VoidResult createAddVotesRequest(PollVoteRequest pollVoteRequest, String activityId, Set optionIds) {
    // Static bridge to the private acquireVote. That method passes the raw Set to addVotes without
    // checks of its own.
    return pollVoteRequest.acquireVote(activityId, optionIds);
  }
}
