/*
 * Removes one named reaction from the referenced entity, in a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A reaction to remove.
 */
public final class DeleteReactionRequest {
    public String session;
    public ActivityReference reference;
    public String reaction;

    @Override
    public String toString() {
        // Omits the session token.
        return "DeleteReactionRequest{reference=" + reference + ", reaction=" + reaction + "}";
    }
}
