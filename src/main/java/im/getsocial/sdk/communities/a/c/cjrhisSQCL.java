package im.getsocial.sdk.communities.a.c;

import im.getsocial.sdk.communities.requests.ReactRequest;

import java.util.Set;

/**
 * A step on an activity and a set of options (votes, reactions).
 */
public interface cjrhisSQCL {
    static Object m(String activityId, Set options) {
        return ReactRequest.invokeValidateReaction(activityId, options);
    }
}
