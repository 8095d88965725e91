package im.getsocial.sdk.communities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A community user as others see it: id, display name, avatar URL and the linked identities
 * (provider id to the user's id at that provider).
 */
public class User {
    private final String id;
    private final String displayName;
    private final String avatarUrl;
    private final Map<String, String> identities;

    public User(String id, String displayName, String avatarUrl, Map<String, String> identities) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.identities = identities == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(identities));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Map<String, String> getIdentities() {
        return identities;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", displayName=" + displayName + ", avatarUrl=" + avatarUrl + ", identities=" + identities + "}";
    }
}
