/*
 * Static conversions between SDK query, identity, session and user-update values and the backend's
 * request models. Session requests and responses pass through unchanged, while the other methods
 * build new payloads that copy only selected fields.
 */
package im.getsocial.sdk.base.internal.converter;

import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.conversion.Converters;
import im.getsocial.sdk.internal.core.SessionUpdateRequest;
import im.getsocial.sdk.internal.hades.model.IdentityData;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;
import im.getsocial.sdk.internal.hades.model.SessionUpdate;
import im.getsocial.sdk.internal.hades.model.UsersRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Session and user values as the backend takes them, and its answers as SDK values.
 */
public final class RequestConverter {
    private RequestConverter() {
    }

    public static UsersRequest toUsersRequest(PagingQuery<UsersQuery> query) {
        UsersRequest request = new UsersRequest();
        request.query = query.getQuery();
        // Paging is derived from the whole PagingQuery, not only from the wrapped query.
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static UsersRequest toUsersCountRequest(UsersQuery query) {
        UsersRequest request = new UsersRequest();
        // Only the query is carried; this method sets no paging.
        request.query = query;
        return request;
    }

    /**
     * The session request goes to the backend as it is.
     */
    public static SessionRequest toAuthRequest(SessionRequest request) {
        return request;
    }

    public static SessionResponse toAuthResult(SessionResponse response) {
        return response;
    }

    public static IdentityData toIdentityData(Identity identity) {
        // A null identity throws NullPointerException here.
        IdentityData data = new IdentityData();
        data.identity = identity.getProviderId();
        data.userId = identity.getProviderUserId();
        data.accessToken = identity.getAccessToken();
        return data;
    }

    public static Map<String, User> toUsersMap(List<User> users) {
        Map<String, User> map = new LinkedHashMap<>();
        if (users != null) {
            for (User user : users) {
                // Keyed by user id in list order, and a null list gives an empty map. With
                // duplicate ids the later user wins but keeps the first one's position, so [a1, b,
                // a2] gives {a: a2, b}.
                map.put(user.getId(), user);
            }
        }
        return map;
    }

    public static SessionUpdate toSessionUpdate(SessionUpdateRequest request) {
        SessionUpdate update = new SessionUpdate();
        // A null request gives empty properties. Otherwise the map is copied, so later edits to
        // request.properties don't reach the payload. A null properties field throws
        // NullPointerException.
        update.properties = request == null ? new HashMap<>() : new HashMap<>(request.properties);
        return update;
    }

    /**
     * The changed details; identities are not sent, so the backend keeps them.
     */
    public static PrivateUserData toPrivateUserData(UserUpdateRequest update) {
        PrivateUserData data = new PrivateUserData();
        data.displayName = update.displayName;
        data.avatarUrl = update.avatarUrl;
        data.identities = null;
        // Unlike toSessionUpdate, the map is shared, not copied.
        data.properties = update.properties;
        return data;
    }
}
