/*
 * Group ids in a List, so unlike the Set-based requests repeated ids are kept.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.List;

/**
 * Groups to delete.
 */
public final class RemoveGroupsRequest {
    public String session;
    public List<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "RemoveGroupsRequest{ids=" + ids + "}";
    }
}
