package im.getsocial.sdk.internal.hades.model;

/**
 * The group the user of the session joins or leaves.
 */
public final class MembershipRequest {
    public String session;
    public String groupId;

    @Override
    public String toString() {
        return "MembershipRequest{groupId=" + groupId + "}";
    }
}
