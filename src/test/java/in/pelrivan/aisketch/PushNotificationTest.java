/*
 * Calls AppFirebaseMessagingService.onMessageReceived directly and inspects the shadow
 * NotificationManager. A message with no data posts nothing. A message with title and body data
 * posts a notification that carries them and whose tap opens NewHome.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.messaging.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Test
    public void messageWithNotificationIsShownAndOpensHome() {
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty data bundle has neither title nor body, and the manager must stay at zero
        // notifications.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, shadowOf(manager).size());

        // Title and body travel as data entries, not as a notification payload, and still produce
        // a shown notification.
        Bundle data = new Bundle();
        data.putString("title", "New sketch");
        data.putString("body", "Someone liked your painting");
        service.onMessageReceived(new RemoteMessage(data));
        // getNotification(0) looks the notification up by id 0 with no tag, so the service is
        // expected to post under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New sketch", shadowOf(notification).getContentTitle().toString());
        assertEquals("Someone liked your painting", shadowOf(notification).getContentText().toString());
        // The pending intent's saved intent must name NewHome, so tapping the notification opens
        // the home screen.
        assertEquals(NewHome.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
