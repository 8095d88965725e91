package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.internal.usecase.ProcessActionUseCase;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.MetaDataKey;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.storage.LocalStorage;
import im.getsocial.sdk.internal.core.MetaDataReader;
import im.getsocial.sdk.internal.core.SdkInitializer;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;
import im.getsocial.sdk.notifications.internal.repository.NotificationsRepository;

import java.util.Collections;

public final class NotificationClickUseCase extends UseCase implements MarkReadRequestBuilder {
    private static final Logger logger = LoggerFactory.getLogger(NotificationClickUseCase.class);
    @Inject
    public MetaDataReader settings;
    @Inject
    public LocalStorage userSession;
    @Inject
    public NotificationsRepository clickListeners;
    @Inject
    public SdkThreads dispatcher;
    @Inject
    public SdkInitializer config;

    public NotificationClickUseCase() {
        Injector.inject(this);
    }

    private void dispatchClick(ReceivedNotification notificationState) {
        dispatchUnlessHandled(notificationState);
    }

    public final void handleClick(final ReceivedNotification notificationState) {
        if (!notificationState.belongsToUser(this.userSession.getString("user_id"))) {
            logger.warn("Notification received for another user, won't process.");
        } else if (this.config.isInitialized()) {
            execute(() -> markAsRead(notificationState), () -> dispatchClick(notificationState), error -> onMarkReadFailed(notificationState, error));
        } else {
            if (!notificationState.isProcessed()) {
                dispatchUnlessHandled(notificationState);
                notificationState.markProcessed();
            }
            this.clickListeners.storeClickedNotification(notificationState);
        }
    }

    private void dispatchUnlessHandled(ReceivedNotification notificationState) {
        if (notificationState.isAlreadySent() || notificationState.isExpired()) {
            logger.info("Won't notify listeners, notification state: alreadySent = " + notificationState.isAlreadySent() + ", expired = " + notificationState.isExpired());
            return;
        }
        final boolean clickListenerSet = this.settings.getBoolean(MetaDataKey.AndroidKeys.CUSTOM_LISTENER, false);
        this.dispatcher.getsocial(() -> invokeClickListener(notificationState, clickListenerSet));
    }

    private void invokeClickListener(ReceivedNotification notificationState, boolean hasDeveloperListener) {
        Notification notification = notificationState.getNotification();
        logger.debug("Invoke click listener with notification %s", notification);
        if (hasDeveloperListener) {
            logger.info(MetaDataKey.AndroidKeys.CUSTOM_LISTENER + " is set, invoke developer listener");
            OnNotificationClickedListener clickListener = this.clickListeners.getClickListener();
            if (clickListener == null) {
                this.clickListeners.savePendingNotification(notification);
                logger.info("Developer hasn't set any OnNotificationClickListener yet, save notification and process later");
                return;
            }
            clickListener.onNotificationClicked(notification, new NotificationContext(null));
            return;
        }
        logger.info("Clicked notification not handled by developer, process by GetSocial");
        new ProcessActionUseCase().process(notification.getAction());
    }

    private VoidResult markAsRead(ReceivedNotification notificationState) {
        return api().setNotificationsStatus(Collections.singletonList(notificationState.getNotification().getId()), "read");
    }

    private void onMarkReadFailed(ReceivedNotification notificationState, GetSocialError error) {
        logger.warn("Failed to mark notification as read: " + error.getMessage());
        dispatchUnlessHandled(notificationState);
    }

    @Override
    public Object buildMarkReadRequest(ReceivedNotification notification) {
        return markAsRead(notification);
    }
}
