package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

/**
 * User ids: the SDK's own, or the users' ids at one identity provider.
 */
public final class UserIdList {
    private final String provider;
    private final List<String> userIds;

    public UserIdList(String provider, List<String> userIds) {
        this.provider = provider;
        this.userIds = new ArrayList<>(userIds);
    }

    public String getProvider() {
        return provider;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    @Override
    public String toString() {
        return "UserIdList{provider=" + provider + ", userIds=" + userIds + "}";
    }
}
