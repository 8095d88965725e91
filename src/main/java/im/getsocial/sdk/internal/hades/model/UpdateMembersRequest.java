/*
 * Pairs the session with the query that says which group members to add or change.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.UpdateGroupMembersQuery;

/**
 * Members to add or change.
 */
public final class UpdateMembersRequest {
    public String session;
    public UpdateGroupMembersQuery query;

    @Override
    public String toString() {
        // Only the query is printed; the session is left out.
        return "UpdateMembersRequest{query=" + query + "}";
    }
}
