package im.getsocial.sdk.communities.requests;

import java.util.Set;

/**
 * The check of a removal of votes (ReactRequest's): an activity id and a set of options.
 */
public interface RemoveVotesValidation {
    static Object validate(String activityId, Set options) {
        return ReactRequest.invokeValidateReaction(activityId, options);
    }
}
