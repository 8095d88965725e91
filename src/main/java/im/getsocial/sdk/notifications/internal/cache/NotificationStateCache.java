package im.getsocial.sdk.notifications.internal.cache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Ids of the notifications still shown on the device; a consumed or ignored one leaves it.
 */
public final class NotificationStateCache {
    private final Set<String> shown = new HashSet<>();

    public synchronized void remove(List<String> ids) {
        shown.removeAll(ids);
    }
}
