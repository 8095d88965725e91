package im.getsocial.sdk.internal.hades.model;

import java.util.Map;

/**
 * An app start: the invite link it came from and the referrer data of the install.
 */
public final class AppOpenRequest {
    public String link;
    public boolean fromLink;
    public Map<String, Map<String, String>> data;
    public Map<String, String> extras;

    @Override
    public String toString() {
        return "AppOpenRequest{link=" + link + ", fromLink=" + fromLink + ", data=" + data + ", extras=" + extras + "}";
    }
}
