/*
 * Names one group by id for a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * One group.
 */
public final class GroupRequest {
    public String session;
    public String groupId;

    @Override
    public String toString() {
        // Omits the session token.
        return "GroupRequest{groupId=" + groupId + "}";
    }
}
