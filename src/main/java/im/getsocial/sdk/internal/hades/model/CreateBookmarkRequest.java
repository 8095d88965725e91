/*
 * Points at the activity to bookmark through an ActivityReference of id and kind.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * An activity to bookmark.
 */
public final class CreateBookmarkRequest {
    public String session;
    public ActivityReference reference;

    @Override
    public String toString() {
        // Omits the session token.
        return "CreateBookmarkRequest{reference=" + reference + "}";
    }
}
