/*
 * Wraps a user id string; create stores it and toString gives back that same string unchanged,
 * null included.
 */
package im.getsocial.sdk.communities;

/**
 * A user's id.
 */
public final class UserId {
    final String id;

    private UserId(String id) {
        this.id = id;
    }

    public static UserId create(String id) {
        return new UserId(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
