/*
 * Bookmarks an activity by id through the use-case pipeline. bookmark hands execute a
 * DispatchingStringTask and a DeferredCall, both built from the id, along with the callbacks. The
 * public static methods are bridges into the private validation, id and request helpers, and the
 * id passes through unchanged.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

import app.social.tasks.DispatchingStringTask;

import deferred.DeferredCall;

import app.events.db.SqlExecutor;

public class ActivityIdRequest extends UseCase implements BookmarkInput {

  public final void bookmark(String activityId, CompletionCallback completionCallback, FailureCallback failureCallback) {
    // The DispatchingStringTask is built from the id and the integer 5. The DeferredCall holds
    // this instance and the same id.
    execute(new DispatchingStringTask(activityId, 5), new DeferredCall(this, activityId), completionCallback, failureCallback);
  }

  private VoidResult buildRequest(String activityId) {
    return api().createBookmark(activityId);
  }

  /* synthetic access */
  public static VoidResult checkActivityId(String activityId) {
    return validateActivityId(activityId);
  }

  private static VoidResult validateActivityId(String activityId) {
    // The id reaches isNotNullOrEmpty wrapped in a SqlExecutor with the integer 7 and labelled
    // ActivityId. The combined result comes back from Validation.validate.
    return Validation.validate(Validation.isNotNullOrEmpty(new SqlExecutor(activityId, 7), "ActivityId"));
  }

  private static String provideActivityId(String activityId) {
    return activityId;
  }

  /* synthetic access */
  public static String toActivityId(String activityId) {
    // provideActivityId returns the id as given, so this adds no transformation.
    return provideActivityId(activityId);
  }

  /* synthetic access */
  public static VoidResult createActivityIdRequest(ActivityIdRequest activityIdRequest, String activityId) {
    // Static bridge to the private buildRequest. That method sends the id to
    // createBookmark with no checks of its own.
    return activityIdRequest.buildRequest(activityId);
  }
}
