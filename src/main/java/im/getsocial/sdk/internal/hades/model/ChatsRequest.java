/*
 * Paging for the list of chats in a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A page of chats.
 */
public final class ChatsRequest {
    public String session;
    public PagingParams paging;

    @Override
    public String toString() {
        // Omits the session token.
        return "ChatsRequest{paging=" + paging + "}";
    }
}
