package im.getsocial.sdk.internal.hades.model;

import java.util.Map;

/**
 * An invite URL to create for a channel.
 */
public final class CreateInviteUrlRequest {
    public String channel;
    public Map<String, String> params;

    @Override
    public String toString() {
        return "CreateInviteUrlRequest{channel=" + channel + ", params=" + params + "}";
    }
}
