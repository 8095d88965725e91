package app.social.tasks;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.requests.UpdateActivityRequest;
import im.getsocial.sdk.internal.Task;

// Runs one of two content-and-key calls, chosen by kind.
public final class ActivityIdTask implements Task {
    /**
     * kind picks the call; service, content and key go to both calls unchanged.
     */
    public final int kind;
    public final UpdateActivityRequest service;
    public final ActivityContent content;
    public final String key;

    public ActivityIdTask(UpdateActivityRequest postActivityRequest2, ActivityContent activityContent, String str,
                          int i) {
        this.kind = i;
        this.service = postActivityRequest2;
        this.content = activityContent;
        this.key = str;
    }

    @Override
    public final Object call() {
        // Only kind 0 calls createUploadAndPostRequest. Any other kind calls
        // createPostActivityRequest with the same arguments.
        switch (this.kind) {
            case 0:
                return UpdateActivityRequest.createUploadAndPostRequest(this.service, this.content, this.key);
            default:
                return UpdateActivityRequest.createPostActivityRequest(this.service, this.content, this.key);
        }
    }
}
