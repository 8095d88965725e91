/*
 * Paging of the blocked users list; a page's nextCursor goes into paging.next for the next call.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A page of blocked users.
 */
public final class BlockedUsersRequest {
    public String session;
    public PagingParams paging;

    @Override
    public String toString() {
        // Omits the session token.
        return "BlockedUsersRequest{paging=" + paging + "}";
    }
}
