/*
 * Indexes users by id into a new HashMap; a null list gives an empty map.
 */
package im.getsocial.sdk.internal.core.util;

import im.getsocial.sdk.internal.network.payload.UserPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists turned into maps.
 */
public final class MapUtil {
    private MapUtil() {
    }

    /**
     * Users by id.
     */
    public static Map<String, UserPayload> toMap(List<UserPayload> users) {
        Map<String, UserPayload> map = new HashMap<>();
        if (users != null) {
            for (UserPayload user : users) {
                // A repeated id keeps the later user in list order.
                map.put(user.id, user);
            }
        }
        return map;
    }
}
