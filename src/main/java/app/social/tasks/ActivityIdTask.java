package app.social.tasks;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.requests.UpdateActivityRequest;
import im.getsocial.sdk.internal.Task;

// Runs one of two content-and-key calls, chosen by kind.
public final class ActivityIdTask implements Task {
    /**
     * kind picks the call; service, content and activityId go to both calls unchanged.
     */
    public final int kind;
    public final UpdateActivityRequest service;
    public final ActivityContent content;
    public final String activityId;

    public ActivityIdTask(UpdateActivityRequest updateActivityRequest, ActivityContent activityContent, String activityId,
                          int kind) {
        this.kind = kind;
        this.service = updateActivityRequest;
        this.content = activityContent;
        this.activityId = activityId;
    }

    @Override
    public final Object call() {
        // Only kind 0 calls createUploadAndUpdateRequest. Any other kind calls
        // createSendUpdateRequest with the same arguments.
        switch (this.kind) {
            case 0:
                return UpdateActivityRequest.createUploadAndUpdateRequest(this.service, this.content, this.activityId);
            default:
                return UpdateActivityRequest.createSendUpdateRequest(this.service, this.content, this.activityId);
        }
    }
}
