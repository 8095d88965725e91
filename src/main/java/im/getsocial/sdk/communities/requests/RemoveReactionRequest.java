/*
 * Removes a named reaction from an activity, mirroring AddReactionRequest but calling the API's
 * deleteReaction. removeReaction passes execute a StringPairTask holding both strings and a
 * RequestCall bound to this instance, followed by the callbacks. The public static methods bridge
 * into the private helpers that validate, return the strings unchanged, or send the delete.
 */
package im.getsocial.sdk.communities.requests;

import handlers.StringPairTask;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

import app.social.tasks.DispatchingStringTask;

import calls.RequestCall;

import app.events.db.SqlExecutor;

public class RemoveReactionRequest extends UseCase implements RemoveReactionInput {

  public final void removeReaction(String activityId, String reactionName, CompletionCallback completionCallback, FailureCallback failureCallback) {
    // The StringPairTask is built with the integer 1. This is where AddReactionRequest uses a
    // DispatchingPairTask instead.
    execute(new StringPairTask(activityId, reactionName, 1), new RequestCall(this, activityId, reactionName), completionCallback, failureCallback);
  }

  private VoidResult removeReactionFromService(String activityId, String reactionName) {
    return api().deleteReaction(activityId, reactionName);
  }

  /* synthetic access */
  public static VoidResult validateReaction(String activityId, String reactionName) {
    return validateInput(activityId, reactionName);
  }

  /**
   * One Validation.validate call covers both strings: the id wrapped in a SqlExecutor with 5 under
   * ActivityId, and the reaction name wrapped in a DispatchingStringTask with 4 under Reaction.
   * These integers differ from the 4 and 3 used when adding.
   */
  private static VoidResult validateInput(String activityId, String reactionName) {
    return Validation.validate(
        Validation.isNotNullOrEmpty(new SqlExecutor(activityId, 5), "ActivityId"),
        Validation.isNotNullOrEmpty(new DispatchingStringTask(reactionName, 4), "Reaction"));
  }

  private static String provideActivityId(String activityId) {
    return activityId;
  }

  private static String provideReaction(String reactionName) {
    return reactionName;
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
  public static VoidResult createRemoveReactionRequest(RemoveReactionRequest removeReactionRequest, String activityId, String reactionName) {
    // Sends the pair to deleteReaction as given, with no checks of its own.
    return removeReactionRequest.removeReactionFromService(activityId, reactionName);
  }
}
