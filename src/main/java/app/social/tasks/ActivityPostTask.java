/*
 * Task that passes a post request, its content and its target to one of two static
 * PostActivityRequest helpers when called, and returns that helper's result.
 */
package app.social.tasks;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.requests.PostActivityRequest;
import im.getsocial.sdk.internal.Task;

// Runs one of two activity-post calls, chosen by kind.
public final class ActivityPostTask implements Task {
    public final int kind;
    public final PostActivityRequest activity;
    public final ActivityContent content;
    public final PostActivityTarget target;

    public ActivityPostTask(PostActivityRequest postActivityRequest, ActivityContent activityContent,
                            PostActivityTarget postActivityTarget, int i) {
        this.kind = i;
        this.activity = postActivityRequest;
        this.content = activityContent;
        this.target = postActivityTarget;
    }

    @Override
    public final Object call() {
        // Kind 0 calls invokeSubmitPost; every other value, including 1 and negatives, calls
        // invokeBuildPostActivity with the same three fields, so only 0 selects the first helper.
        switch (this.kind) {
            case 0:
                return PostActivityRequest.invokeSubmitPost(this.activity, this.content, this.target);
            default:
                return PostActivityRequest.invokeBuildPostActivity(this.activity, this.content, this.target);
        }
    }
}
