// Part of the social SDK's backend stand-in (InMemoryBackend): notifications per user, push targets and the push setting.
package im.getsocial.backend;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.NotificationsStatusRequest;
import im.getsocial.sdk.internal.hades.model.PushTargetRequest;
import im.getsocial.sdk.internal.network.payload.NotificationPayload;
import im.getsocial.sdk.internal.network.payload.NotificationsPagePayload;
import im.getsocial.sdk.internal.network.payload.NotificationsQueryPayload;
import im.getsocial.sdk.internal.network.payload.SendNotificationPayload;
import im.getsocial.sdk.internal.network.payload.SenderPayload;
import im.getsocial.sdk.internal.network.payload.UserPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A sent notification goes to each target user, newest first, as unread; a deleted one is gone.
 * Targets are user ids or provider:id of an identity of the sender's app.
 */
final class NotificationsPart {
    private static final Set<String> STATUSES = new HashSet<>(Arrays.asList("read", "unread", "consumed", "ignored", "deleted"));

    private final InMemoryBackend backend;
    private final Map<String, List<NotificationPayload>> notifications = new HashMap<>();
    /** User id to device id to its push target. */
    private final Map<String, Map<String, PushTargetRequest>> pushTargets = new HashMap<>();
    private final Set<String> pushDisabled = new HashSet<>();

    NotificationsPart(InMemoryBackend backend) {
        this.backend = backend;
    }

    public NotificationsPagePayload getNotifications(NotificationsQueryPayload request) throws ApiException {
        synchronized (backend) {
            InMemoryBackend.User user = backend.userOf(request.session);
            List<NotificationPayload> found = new ArrayList<>();
            for (NotificationPayload n : notifications.getOrDefault(user.id, new ArrayList<>())) {
                if (matches(request.types, n.type) && matches(request.statuses, n.status) && matches(request.actions, n.action == null ? null : n.action.type)) {
                    found.add(n);
                }
            }
            int from = request.paging == null || request.paging.next == null ? 0 : Integer.parseInt(request.paging.next);
            int to = request.paging == null || request.paging.limit <= 0 ? found.size() : Math.min(found.size(), from + request.paging.limit);
            NotificationsPagePayload page = new NotificationsPagePayload();
            page.notifications = new ArrayList<>(found.subList(Math.min(from, to), to));
            page.users = new ArrayList<>();
            for (NotificationPayload n : page.notifications) {
                page.users.add(toPayload(backend.users.get(n.sender.user.id)));
            }
            page.nextCursor = to < found.size() ? String.valueOf(to) : null;
            page.totalCount = found.size();
            return page;
        }
    }

    public void sendNotification(SendNotificationPayload request) throws ApiException {
        synchronized (backend) {
            InMemoryBackend.User sender = backend.userOf(request.session);
            if (request.targets == null || request.targets.isEmpty()) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "A notification needs recipients");
            }
            List<InMemoryBackend.User> recipients = new ArrayList<>();
            for (String target : request.targets) {
                recipients.add(recipient(sender.appId, target));
            }
            for (InMemoryBackend.User recipient : recipients) {
                NotificationPayload n = new NotificationPayload();
                n.id = UUID.randomUUID().toString();
                n.status = "unread";
                n.type = "direct";
                n.createdAt = System.currentTimeMillis() / 1000;
                n.title = request.title;
                n.text = request.text;
                n.action = request.action;
                n.media = request.customization;
                n.buttons = request.actionButtons;
                n.sender = new SenderPayload();
                n.sender.user = toPayload(sender);
                notifications.computeIfAbsent(recipient.id, id -> new ArrayList<>()).add(0, n);
            }
        }
    }

    public void setNotificationsStatus(String session, NotificationsStatusRequest request) throws ApiException {
        synchronized (backend) {
            InMemoryBackend.User user = backend.userOf(session);
            if (!STATUSES.contains(request.status)) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Unknown status " + request.status);
            }
            List<NotificationPayload> own = notifications.getOrDefault(user.id, new ArrayList<>());
            for (NotificationPayload n : own) {
                if (request.ids.contains(n.id)) {
                    n.status = request.status;
                }
            }
            own.removeIf(n -> "deleted".equals(n.status));
        }
    }

    public void registerPushTarget(String session, PushTargetRequest request) throws ApiException {
        synchronized (backend) {
            InMemoryBackend.User user = backend.userOf(session);
            if (request.token == null || request.token.isEmpty()) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Push token is missing");
            }
            pushTargets.computeIfAbsent(user.id, id -> new HashMap<>()).put(request.deviceId, request);
        }
    }

    public void setPushNotificationsEnabled(String session, boolean enabled) throws ApiException {
        synchronized (backend) {
            String userId = backend.userOf(session).id;
            if (enabled) {
                pushDisabled.remove(userId);
            } else {
                pushDisabled.add(userId);
            }
        }
    }

    public boolean isPushNotificationsEnabled(String session) throws ApiException {
        synchronized (backend) {
            return !pushDisabled.contains(backend.userOf(session).id);
        }
    }

    private InMemoryBackend.User recipient(String appId, String target) throws ApiException {
        for (InMemoryBackend.User user : backend.users.values()) {
            boolean named = target.equals(user.id) || target.equals(providerId(user, target));
            if (named && user.appId.equals(appId)) {
                return user;
            }
        }
        throw new ApiException(ErrorCode.NOT_FOUND, "No user " + target);
    }

    private static String providerId(InMemoryBackend.User user, String target) {
        int colon = target.indexOf(':');
        return colon < 0 ? null : target.substring(0, colon) + ":" + user.identities.get(target.substring(0, colon));
    }

    private static boolean matches(List<String> wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.contains(value);
    }

    private static UserPayload toPayload(InMemoryBackend.User user) {
        UserPayload payload = new UserPayload();
        payload.id = user.id;
        payload.displayName = user.displayName;
        payload.avatarUrl = user.avatarUrl;
        return payload;
    }
}
