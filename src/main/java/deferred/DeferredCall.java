package deferred;

import im.getsocial.sdk.communities.requests.ActivityIdRequest;

/**
 * The request step of a use case on one activity id.
 */
public final class DeferredCall implements im.getsocial.sdk.internal.jjbQypPegg {
    public final ActivityIdRequest target;
    public final String activityId;

    public DeferredCall(ActivityIdRequest target, String activityId) {
        this.target = target;
        this.activityId = activityId;
    }

    @Override
    public Object call() {
        return ActivityIdRequest.createActivityIdRequest(target, activityId);
    }
}
