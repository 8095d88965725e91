/*
 * Removes the named poll votes from the referenced activity; the Set keeps each vote once.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Poll votes to remove.
 */
public final class DeleteVoteRequest {
    public String session;
    public ActivityReference reference;
    public Set<String> votes;

    @Override
    public String toString() {
        // Omits the session token.
        return "DeleteVoteRequest{reference=" + reference + ", votes=" + votes + "}";
    }
}
