package im.getsocial.sdk.communities;

/**
 * A chat: by its id, or by the other user of a one-to-one chat.
 */
public final class ChatId {
    private final String id;
    private final UserId userId;

    public ChatId(String id, UserId userId) {
        this.id = id;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public UserId getUserId() {
        return userId;
    }
}
