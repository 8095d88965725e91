package im.getsocial.sdk.communities;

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
