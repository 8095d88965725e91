/*
 * Query naming the members to remove, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.RemoveGroupMembersQuery;

/**
 * Members to remove.
 */
public final class RemoveGroupMembersRequest {
    public String session;
    public RemoveGroupMembersQuery query;

    @Override
    public String toString() {
        // Omits the session token from the log text.
        return "RemoveGroupMembersRequest{query=" + query + "}";
    }
}
