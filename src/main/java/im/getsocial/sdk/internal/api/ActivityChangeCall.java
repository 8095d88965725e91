package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.ReactionRequest;
import im.getsocial.sdk.internal.hades.model.RemoveActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.Transport;

import java.io.IOException;

/**
 * Kind is fixed by which constructor is used, so it always matches the class of target and the
 * casts in callVoid hold. A ReactionRequest adds a reaction, and a RemoveActivitiesRequest deletes
 * activities.
 */
public final class ActivityChangeCall implements ApiClient.VoidCall {

    public final int kind;
    public final Object target;

    public ActivityChangeCall(ReactionRequest target) {
        this.kind = 0;
        this.target = target;
    }

    public ActivityChangeCall(RemoveActivitiesRequest target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void callVoid(Transport value) throws ApiException, IOException {
        switch (this.kind) {
            case 0:
                ApiClient.addReaction((ReactionRequest) this.target, value);
                return;
            case 1:
            default:
                ApiClient.deleteActivities((RemoveActivitiesRequest) this.target, value);
                return;
        }
    }
}
