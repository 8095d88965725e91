package im.getsocial.sdk.internal.l.a;

/**
 * An uploaded image: the URL it is read from.
 */
public final class pdwpUtZXDT {
    private final String url;

    public pdwpUtZXDT(String url) {
        this.url = url;
    }

    public String getsocial() {
        return url;
    }
}
