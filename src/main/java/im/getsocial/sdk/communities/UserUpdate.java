package im.getsocial.sdk.communities;

/**
 * The user details to change; fields left unset keep their value.
 */
public final class UserUpdate {
    String displayName;
    String avatarUrl;

    public UserUpdate updateDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public UserUpdate updateAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }
}
