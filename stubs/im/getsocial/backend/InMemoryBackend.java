// Stand-in for the social SDK's backend server: an in-process Transport (through a proxy) keeping apps, devices, users, identities and sessions in memory.
package im.getsocial.backend;

import android.os.Bundle;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.internal.hades.model.AllInOneRequest;
import im.getsocial.sdk.internal.hades.model.AllInOneResponse;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.IdentityData;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;
import im.getsocial.sdk.internal.hades.model.TrackLatencyRequest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users belong to an app; an identity (provider and user id there) belongs to at most one user of
 * an app and is proven by its access token. Select it with
 * {@code -Dgetsocial.transport=im.getsocial.backend.InMemoryBackend}. It answers the session and
 * current-user calls; any other call of the Transport gets an error answer.
 */
public final class InMemoryBackend implements InvocationHandler {
    /** Server code for an identity whose token does not match the stored one. */
    static final int TOKEN_MISMATCH = 204;

    static final class User {
        final String appId;
        final String id;
        final String password;
        String displayName;
        String avatarUrl;
        final Map<String, String> identities = new HashMap<>();
        final Map<String, String> properties = new HashMap<>();

        User(String appId, String id, String password, String displayName) {
            this.appId = appId;
            this.id = id;
            this.password = password;
            this.displayName = displayName;
        }
    }

    static final class Session {
        final String appId;
        final String userId;
        final String deviceId;

        Session(String appId, String userId, String deviceId) {
            this.appId = appId;
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    private final Map<String, Map<String, String>> apps = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    /** appId|provider|providerUserId to the owner's user id and token. */
    private final Map<String, String[]> identities = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Parts answering the calls of other areas over the same users, each in a file of its own; tried after this class. */
    private final List<Object> parts = new ArrayList<>();
    { parts.add(new UsersPart(this)); }
    { parts.add(new NotificationsPart(this)); }
    { parts.add(new PromoCodesPart(this)); }
    private final InvitesPart invites = new InvitesPart(this);
    { parts.add(invites); }
    { parts.add(new PurchasesPart(this)); }
    private final ActivitiesPart activities = new ActivitiesPart(this);
    { parts.add(activities); }
    { parts.add(new CommunitiesPart(this, activities)); }

    public synchronized SessionResponse authenticateSdk(SessionRequest request) throws ApiException {
        if (request.appId == null || request.appId.isEmpty()) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "App id is missing");
        }
        Map<String, String> app = apps.computeIfAbsent(request.appId, id -> new HashMap<>());
        app.putIfAbsent("name", "App " + request.appId);
        User user;
        if (request.userId != null) {
            user = users.get(request.userId);
            if (user == null || !user.appId.equals(request.appId) || !user.password.equals(request.password)) {
                throw new ApiException(ErrorCode.INVALID_PASSWORD, "Wrong user id or password");
            }
        } else if (request.identity != null) {
            user = ownerOf(request.appId, request.identity.getProviderId(), request.identity.getProviderUserId(), request.identity.getAccessToken());
            if (user == null) {
                user = newUser(request.appId);
                link(user, request.identity.getProviderId(), request.identity.getProviderUserId(), request.identity.getAccessToken());
            }
        } else {
            user = newUser(request.appId);
        }
        String deviceId = request.clientInfo == null ? null : request.clientInfo.getDeviceId();
        if (deviceId == null || !devices.containsKey(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            devices.put(deviceId, request.clientInfo == null ? "" : request.clientInfo.getDeviceModel());
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(request.appId, user.id, deviceId));

        SessionResponse response = new SessionResponse();
        response.token = token;
        response.application = app.get("name");
        response.features = Collections.unmodifiableSet(new HashSet<>(app.keySet()));
        response.settings = new Bundle();
        response.settings.putBoolean("track_purchases", Boolean.parseBoolean(app.get("track_purchases")));
        response.pushSettings = new Bundle();
        response.user = toData(user);
        response.deviceId = deviceId;
        response.serverTime = System.currentTimeMillis();
        return response;
    }

    public AllInOneResponse authenticateSdkAllInOne(AllInOneRequest request) throws ApiException {
        AllInOneResponse response = new AllInOneResponse();
        response.auth = authenticateSdk(request.device);
        invites.answer(response);
        return response;
    }

    public void trackLatency(TrackLatencyRequest request) {
        // Latency reports are accepted and dropped.
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        List<Object> targets = new ArrayList<>(parts);
        targets.add(0, this);
        for (Object target : targets) {
            Method answer;
            try {
                answer = target.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                return answer.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        throw new ApiException(ErrorCode.NOT_FOUND, "Unknown call " + method.getName());
    }

    public synchronized PrivateUserData addIdentity(String token, IdentityData data) throws ApiException {
        User user = userOf(token);
        requireIdentity(data);
        String[] owner = identities.get(key(user.appId, data.identity, data.userId));
        // Another owner is answered before the token is checked: only the owner lookup, which
        // gives the owner's credentials, needs the token.
        if (owner != null && !owner[0].equals(user.id)) {
            throw new ApiException(ErrorCode.USER_CONFLICT, "Identity belongs to another user");
        }
        if (owner != null) {
            checkToken(owner, data.accessToken);
        } else {
            if (user.identities.containsKey(data.identity)) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "User already has an identity of " + data.identity);
            }
            link(user, data.identity, data.userId, data.accessToken);
        }
        return toData(user);
    }

    public synchronized PrivateUserData removeIdentity(String token, IdentityData data) throws ApiException {
        User user = userOf(token);
        String providerUserId = user.identities.remove(data.identity);
        if (providerUserId == null) {
            throw new ApiException(ErrorCode.NOT_FOUND, "User has no identity of " + data.identity);
        }
        identities.remove(key(user.appId, data.identity, providerUserId));
        return toData(user);
    }

    public synchronized PrivateUserData getPrivateUserByIdentity(String token, IdentityData data) throws ApiException {
        User user = userOf(token);
        requireIdentity(data);
        User owner = ownerOf(user.appId, data.identity, data.userId, data.accessToken);
        if (owner == null) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No user has this identity");
        }
        return toData(owner);
    }

    public synchronized PrivateUserData getPrivateUser(String token, String userId) throws ApiException {
        User user = userOf(token);
        if (!user.id.equals(userId)) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No private data of user " + userId);
        }
        return toData(user);
    }

    public synchronized PrivateUserData updateUser(String token, PrivateUserData data) throws ApiException {
        User user = userOf(token);
        if (data.displayName != null) {
            user.displayName = data.displayName;
        }
        if (data.avatarUrl != null) {
            user.avatarUrl = data.avatarUrl;
        }
        if (data.properties != null) {
            user.properties.putAll(data.properties);
        }
        return toData(user);
    }

    User userOf(String token) throws ApiException {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new ApiException(ErrorCode.SDK_NOT_INITIALIZED, "Session expired");
        }
        return users.get(session.userId);
    }

    /**
     * The app's user with the id, or with the identity "provider:id"; null when none.
     */
    User find(String appId, String id) {
        User user = id == null ? null : users.get(id);
        int colon = user == null && id != null ? id.indexOf(':') : -1;
        String[] owner = colon > 0 ? identities.get(key(appId, id.substring(0, colon), id.substring(colon + 1))) : null;
        if (owner != null) {
            user = users.get(owner[0]);
        }
        return user != null && user.appId.equals(appId) ? user : null;
    }

    /**
     * The app owner's setting, as the owner's dashboard would make it: whether the SDK tracks the
     * store's purchases, told to it when a session starts.
     */
    public synchronized void setTrackPurchases(String appId, boolean trackPurchases) {
        apps.computeIfAbsent(appId, id -> new HashMap<>()).put("track_purchases", String.valueOf(trackPurchases));
    }

    private static void requireIdentity(IdentityData data) throws ApiException {
        if (data.identity == null || data.userId == null || data.accessToken == null) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Identity needs provider, user id and token");
        }
    }

    /**
     * The user owning the identity, null when nobody does; a wrong token is refused.
     */
    private User ownerOf(String appId, String provider, String providerUserId, String accessToken) throws ApiException {
        String[] owner = identities.get(key(appId, provider, providerUserId));
        if (owner == null) {
            return null;
        }
        checkToken(owner, accessToken);
        return users.get(owner[0]);
    }

    private static void checkToken(String[] owner, String accessToken) throws ApiException {
        if (!owner[1].equals(accessToken)) {
            throw new ApiException(TOKEN_MISMATCH, "Access token does not match the identity");
        }
    }

    private void link(User user, String provider, String providerUserId, String accessToken) {
        user.identities.put(provider, providerUserId);
        identities.put(key(user.appId, provider, providerUserId), new String[]{user.id, accessToken});
    }

    private User newUser(String appId) {
        String id = UUID.randomUUID().toString();
        User user = new User(appId, id, UUID.randomUUID().toString(), "User " + (users.size() + 1));
        users.put(id, user);
        return user;
    }

    private static String key(String appId, String provider, String providerUserId) {
        return appId + "|" + provider + "|" + providerUserId;
    }

    private static PrivateUserData toData(User user) {
        PrivateUserData data = new PrivateUserData();
        data.id = user.id;
        data.password = user.password;
        data.displayName = user.displayName;
        data.avatarUrl = user.avatarUrl;
        data.identities = new HashMap<>(user.identities);
        data.properties = new HashMap<>(user.properties);
        return data;
    }
}
