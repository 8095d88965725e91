/*
 * Fetches one activity by id: getActivity hands execute a validation step and a request step, both
 * as lambdas, along with the caller's callbacks. Validation rejects a null or empty id under the
 * label ActivityId.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;

public class ActivityClient extends UseCase implements GetActivityInput {

    private static AsyncResult validateActivityId(String activityId) {
        return Validation.validate(
                Validation.isNotNullOrEmpty(() -> idOf(activityId), "ActivityId")
        );
    }

    public final void getActivity(String activityId, Callback<GetSocialActivity> success, FailureCallback failure) {
        // Neither lambda runs here; execute decides when validation and the request are invoked.
        execute(
                () -> validateActivityId(activityId),
                () -> requestActivity(activityId),
                success,
                failure
        );
    }

    private AsyncResult requestActivity(String activityId) {
        return api().getActivity(activityId);
    }

    private static String idOf(final String activityId) {
        return activityId;
    }

    /* synthetic access */
    public static AsyncResult validateActivityIdFor(String activityId) {
        // Exposes the same id check as getActivity to code outside the class.
        return validateActivityId(activityId);
    }
}
