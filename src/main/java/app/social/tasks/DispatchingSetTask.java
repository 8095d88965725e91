/*
 * Task that holds a key and a set of ids and, when called, runs one of two static checks on them
 * and returns that check's result.
 */
package app.social.tasks;

import im.getsocial.sdk.communities.requests.PollVoteRequest;
import im.getsocial.sdk.communities.requests.ReactRequest;
import im.getsocial.sdk.internal.Task;

import java.util.Set;

// Runs one of two string-and-set calls, chosen by kind.
public final class DispatchingSetTask implements Task {
    public final int kind;
    public final String key;
    public final Set ids;

    public DispatchingSetTask(String key, Set ids, int kind) {
        this.kind = kind;
        this.key = key;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        // Kind 0 goes to ReactRequest. Every other kind, not only 1, goes to
        // PollVoteRequest.validatePollVote with the same key and set.
        switch (this.kind) {
            case 0:
                return ReactRequest.invokeValidateReaction(this.key, this.ids);
            default:
                return PollVoteRequest.validatePollVote(this.key, this.ids);
        }
    }
}
