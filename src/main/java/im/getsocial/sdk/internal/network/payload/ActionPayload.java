package im.getsocial.sdk.internal.network.payload;

import java.util.Map;

/**
 * An action on the wire: its type and data.
 */
public final class ActionPayload {
    public String type;
    public Map<String, String> data;
}
