/*
 * Wraps one of three request builders, with its activity id and argument, as a Task; call() picks
 * the static builder by kind. The public constructors fix kind to 0, 1 or 2 and delegate to the
 * private one. As a result, target and argument always have the types call() casts them to.
 */
package calls;

import im.getsocial.sdk.communities.requests.AddReactionRequest;
import im.getsocial.sdk.communities.requests.PollVoteRequest;
import im.getsocial.sdk.communities.requests.RemoveReactionRequest;
import im.getsocial.sdk.internal.Task;

import java.util.Set;

/**
 * The request step of a reaction or poll vote use case on an activity; the constructor used picks
 * the call.
 */
public final class RequestCall implements Task {
    public final int kind;
    public final Object target;
    public final String activityId;
    public final Object argument;

    public RequestCall(AddReactionRequest target, String activityId, String reaction) {
        this(0, target, activityId, reaction);
    }

    public RequestCall(RemoveReactionRequest target, String activityId, String reaction) {
        this(1, target, activityId, reaction);
    }

    public RequestCall(PollVoteRequest target, String activityId, Set optionIds) {
        this(2, target, activityId, optionIds);
    }

    /**
     * Private, so a kind can only come paired with a matching target type through the public
     * constructors.
     */
    private RequestCall(int kind, Object target, String activityId, Object argument) {
        this.kind = kind;
        this.target = target;
        this.activityId = activityId;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return AddReactionRequest.createAddReactionRequest((AddReactionRequest) target, activityId, (String) argument);
            case 1:
                return RemoveReactionRequest.createRemoveReactionRequest((RemoveReactionRequest) target, activityId, (String) argument);
            // Kind 2 is the only one reaching default; the argument is cast to the raw Set of poll
            // option ids.
            default:
                return PollVoteRequest.createAddVotesRequest((PollVoteRequest) target, activityId, (Set) argument);
        }
    }
}
