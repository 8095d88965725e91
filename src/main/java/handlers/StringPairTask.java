package handlers;

import im.getsocial.sdk.communities.requests.RemoveReactionRequest;
import im.getsocial.sdk.internal.Task;

/**
 * The check step of a use case on two strings: kind 1 checks the activity id and the reaction of
 * a reaction to remove.
 */
public final class StringPairTask implements Task {
    public final String first;
    public final String second;
    public final int kind;

    public StringPairTask(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return RemoveReactionRequest.validateReaction(first, second);
    }
}
