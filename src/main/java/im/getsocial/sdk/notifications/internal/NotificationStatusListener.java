package im.getsocial.sdk.notifications.internal;

import java.util.List;

/**
 * Told when the status of notifications is set.
 */
public interface NotificationStatusListener {
    void onStatusChanged(List<String> ids, String status);
}
