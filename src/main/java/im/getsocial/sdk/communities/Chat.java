package im.getsocial.sdk.communities;

/**
 * A chat of the current user with another user.
 */
public final class Chat {
    private final String id;
    private final User otherMember;

    public Chat(String id, User otherMember) {
        this.id = id;
        this.otherMember = otherMember;
    }

    public String getId() {
        return id;
    }

    public User getOtherMember() {
        return otherMember;
    }
}
