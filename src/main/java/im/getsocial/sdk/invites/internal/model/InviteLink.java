package im.getsocial.sdk.invites.internal.model;

/**
 * An invite URL the backend created, with the token that stands for it.
 */
public final class InviteLink {
    private final String url;
    private final String token;

    public InviteLink(String url, String token) {
        this.url = url;
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
