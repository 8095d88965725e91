package im.getsocial.sdk.ui.communities.internal.cache;

import im.getsocial.sdk.communities.GetSocialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The latest state of activities that several screens show, by id; listeners of an id are told
 * of each new state, and of null when it is removed. An activity given as a key stands for its id.
 */
public final class ActivityCache<K, V extends GetSocialActivity> {
    private final Map<Object, V> values = new HashMap<>();
    private final Map<Object, List<ActivityCacheListener>> listeners = new HashMap<>();

    public interface ActivityCacheListener {
        void onValueChanged(Object from, Object to);
    }

    public void put(V value) {
        change(value.getId(), value);
    }

    public void remove(Object key) {
        change(keyOf(key), null);
    }

    public void addListener(Object key, ActivityCacheListener listener) {
        listeners.computeIfAbsent(keyOf(key), id -> new ArrayList<>()).add(listener);
    }

    private void change(Object key, V value) {
        V old = value == null ? values.remove(key) : values.put(key, value);
        for (ActivityCacheListener listener : new ArrayList<>(listeners.getOrDefault(key, new ArrayList<>()))) {
            listener.onValueChanged(old, value);
        }
    }

    private static Object keyOf(Object key) {
        return key instanceof GetSocialActivity ? ((GetSocialActivity) key).getId() : key;
    }
}
