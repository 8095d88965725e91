package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Poll votes to add; with flag set they replace the user's other votes.
 */
public final class VoteRequest {
    public String session;
    public ActivityReference reference;
    public Set<String> votes;
    public boolean flag;

    @Override
    public String toString() {
        return "VoteRequest{reference=" + reference + ", votes=" + votes + ", flag=" + flag + "}";
    }
}
