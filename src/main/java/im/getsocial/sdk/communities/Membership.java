package im.getsocial.sdk.communities;

/**
 * A user's membership of a group.
 */
public final class Membership {
    private final Role role;

    public Membership(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }
}
