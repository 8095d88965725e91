/*
 * Paging of the suggested friends list, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A page of suggested friends.
 */
public final class SuggestedFriendsRequest {
    public String session;
    public PagingParams paging;

    @Override
    public String toString() {
        // Omits the session token.
        return "SuggestedFriendsRequest{paging=" + paging + "}";
    }
}
