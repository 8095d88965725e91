package app.social.tasks;

import im.getsocial.sdk.communities.requests.ActivityReactionsClient;
import im.getsocial.sdk.communities.requests.AddReactionRequest;
import im.getsocial.sdk.internal.Task;

// Runs one of two two-string calls, chosen by kind.
public final class DispatchingPairTask implements Task {
    /**
     * The two strings are passed to either call in constructor order.
     */
    public final int kind;
    public final String firstArgument;
    public final String secondArgument;

    public DispatchingPairTask(String firstArgument, String secondArgument, int kind) {
        this.kind = kind;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object call() {
        // Only kind 0 runs ActivityReactionsClient's check. Every other value, not just 1, runs
        // AddReactionRequest's.
        switch (this.kind) {
            case 0:
                return ActivityReactionsClient.validateReaction(this.firstArgument, this.secondArgument);
            default:
                return AddReactionRequest.validateReaction(this.firstArgument, this.secondArgument);
        }
    }
}
