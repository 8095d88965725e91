package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of an invite link.
 */
public final class LinkParams {
    private LinkParams() {
    }

    /**
     * The parameters whose values are text; the link carries only those. No parameters give none.
     */
    public static Map<String, String> getStringValues(Map<String, Object> params) {
        Map<String, String> values = new HashMap<>();
        if (params == null) {
            return values;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof String) {
                values.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return values;
    }
}
