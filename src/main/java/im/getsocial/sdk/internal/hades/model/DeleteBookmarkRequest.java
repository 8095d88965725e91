/*
 * Mirror of CreateBookmarkRequest: the ActivityReference whose bookmark is removed.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A bookmark to remove.
 */
public final class DeleteBookmarkRequest {
    public String session;
    public ActivityReference reference;

    @Override
    public String toString() {
        // Omits the session token.
        return "DeleteBookmarkRequest{reference=" + reference + "}";
    }
}
