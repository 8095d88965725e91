package im.getsocial.sdk.communities;

public abstract class ConflictUser {
    public abstract String getId();
}
