/*
 * Adds a named reaction to an activity. addReaction passes execute a DispatchingPairTask holding
 * both strings and a RequestCall bound to this instance, followed by the callbacks. The public
 * static methods bridge into the private helpers, which validate the two strings, return them
 * unchanged, or send them to the API's addReaction. No fields are held, so each call carries all
 * its state in its arguments.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

import app.social.tasks.DispatchingPairTask;
import app.social.tasks.DispatchingStringTask;

import calls.RequestCall;

import app.events.db.SqlExecutor;

public class AddReactionRequest extends UseCase implements AddReactionInput {

  public final void addReaction(String activityId, String reactionName, CompletionCallback completionCallback, FailureCallback failureCallback) {
    // The integer 1 goes to the pair task. The RequestCall gets the same two strings as the task.
    execute(new DispatchingPairTask(activityId, reactionName, 1), new RequestCall(this, activityId, reactionName), completionCallback, failureCallback);
  }

  private VoidResult acquireReaction(String activityId, String reactionName) {
    return api().addReaction(activityId, reactionName);
  }

  /**
   * Both checks go into one Validation.validate call. The id, wrapped in a SqlExecutor with 4, is
   * labelled ActivityId, and the reaction name, wrapped in a DispatchingStringTask with 3, is
   * labelled Reaction.
   */
  private static VoidResult validateInput(String activityId, String reactionName) {
    return Validation.validate(
        Validation.isNotNullOrEmpty(new SqlExecutor(activityId, 4), "ActivityId"),
        Validation.isNotNullOrEmpty(new DispatchingStringTask(reactionName, 3), "Reaction"));
  }

  private static String provideActivityId(String activityId) {
    return activityId;
  }

  private static String provideReaction(String reactionName) {
    return reactionName;
  }

  /* synthetic access */
  public static VoidResult createAddReactionRequest(AddReactionRequest addReactionRequest, String activityId, String reactionName) {
    // Sends the pair to the API as given, with no checks of its own.
    return addReactionRequest.acquireReaction(activityId, reactionName);
  }

  /* synthetic access */
  public static String toActivityId(String activityId) {
    return provideActivityId(activityId);
  }

  /* synthetic access */
  public static String toReaction(String reactionName) {
    return provideReaction(reactionName);
  }

  /* synthetic access */
  public static VoidResult validateReaction(String activityId, String reactionName) {
    return validateInput(activityId, reactionName);
  }
}
