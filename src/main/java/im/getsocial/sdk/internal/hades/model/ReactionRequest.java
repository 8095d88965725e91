package im.getsocial.sdk.internal.hades.model;

/**
 * A reaction to add; with flag set it replaces the user's other reactions.
 */
public final class ReactionRequest {
    public String session;
    public ActivityReference reference;
    public String reaction;
    public boolean flag;

    @Override
    public String toString() {
        return "ReactionRequest{reference=" + reference + ", reaction=" + reaction + ", flag=" + flag + "}";
    }
}
