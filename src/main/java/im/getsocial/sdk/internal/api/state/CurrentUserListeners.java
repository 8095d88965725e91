package im.getsocial.sdk.internal.api.state;

import im.getsocial.sdk.communities.OnCurrentUserChangedListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's current-user listeners, each under the id it was added with, in the order added.
 */
public final class CurrentUserListeners {
    private final Map<String, OnCurrentUserChangedListener> listeners = new LinkedHashMap<>();

    public synchronized String add(OnCurrentUserChangedListener listener) {
        String id = UUID.randomUUID().toString();
        listeners.put(id, listener);
        return id;
    }

    public synchronized boolean remove(String id) {
        return listeners.remove(id) != null;
    }

    /**
     * A copy, so listeners may be added or removed while it is iterated.
     */
    public synchronized Collection<OnCurrentUserChangedListener> attribution() {
        return new ArrayList<>(listeners.values());
    }
}
