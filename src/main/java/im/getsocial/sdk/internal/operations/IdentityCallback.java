/*
 * One class reused for two unrelated callbacks that share its four fields. Built with
 * UserSessionOperations, it is a Task whose call() creates an identity call. Built with
 * PushNotificationHandler, appId holds the message ID, identity holds the Notification, and
 * onSuccess reports the notification as processed. Each method casts the fields for its own case,
 * so calling the other case's method throws ClassCastException.
 */
package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.ui.pushnotifications.impl.PushNotificationHandler;

public final class IdentityCallback implements Task, CompletionCallback {

    public final Object owner;
    public final String appId;
    public final boolean enabled;
    public final Object identity;

    public IdentityCallback(UserSessionOperations owner, String appId, boolean enabled, Identity identity) {
        this.owner = owner;
        this.appId = appId;
        this.enabled = enabled;
        this.identity = identity;
    }

    public IdentityCallback(PushNotificationHandler center, boolean enabled, Notification notification, String messageID) {
        owner = center;
        this.enabled = enabled;
        identity = notification;
        appId = messageID;
    }

    @Override
    public Object call() {
        return UserSessionOperations.createIdentityCall((UserSessionOperations) owner, appId, enabled, (Identity) identity);
    }

    @Override
    public void onSuccess() {
        PushNotificationHandler.onNotificationProcessed((PushNotificationHandler) owner, enabled, (Notification) identity, appId);
    }
}
