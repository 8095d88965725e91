package app.social.tasks;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.requests.PostActivityRequest;
import im.getsocial.sdk.communities.requests.UpdateActivityRequest;
import im.getsocial.sdk.internal.Task;

// Runs one of two activity-content calls, chosen by kind.
public final class ActivityContentTask implements Task {
    /**
     * kind picks between two classes' validators for the same content.
     */
    public final int kind;
    public final ActivityContent content;

    public ActivityContentTask(ActivityContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object call() {
        // Only kind 0 uses PostActivityRequest. Every other kind uses
        // UpdateActivityRequest.validateContent.
        switch (this.kind) {
            case 0:
                return PostActivityRequest.invokeValidateContent(this.content);
            default:
                return UpdateActivityRequest.validateContent(this.content);
        }
    }
}
