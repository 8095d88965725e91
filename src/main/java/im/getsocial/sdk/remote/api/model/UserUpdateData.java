package im.getsocial.sdk.remote.api.model;

import im.getsocial.sdk.json.serializer.Key;

/**
 * The user details to change as wrapper SDKs send them.
 */
public final class UserUpdateData {
    @Key("displayName")
    public String displayName;
    @Key("avatarUrl")
    public String avatarUrl;
}
