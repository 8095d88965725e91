package im.getsocial.sdk.communities;

public abstract class GetSocialActivity {
    public abstract String getId();
}
