package im.getsocial.sdk.internal.hades.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A user with its private fields, as the backend sends and receives it. In an update, null fields
 * stay as they are.
 */
public final class PrivateUserData {
    public String id;
    public String password;
    public String displayName;
    public String avatarUrl;
    /** Provider id to the user's id at that provider. */
    public Map<String, String> identities = new HashMap<>();
    /** Values the SDK keeps on the user; in an update, the given ones are set. */
    public Map<String, String> properties;

    @Override
    public String toString() {
        return "PrivateUserData{id=" + id + ", displayName=" + displayName + ", avatarUrl=" + avatarUrl + ", identities=" + identities + "}";
    }
}
