/*
 * Turns each incoming Firebase message that has a notification payload into a local system
 * notification that opens NewHome when tapped; messages without that payload produce nothing.
 */
package in.pelrivan.aisketch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {}

    @Override
    public void onMessageReceived(RemoteMessage message) {

        if (message.getNotification() != null){

            String title = message.getNotification().title;
            String body = message.getNotification().body;

            Intent intent = new Intent(this, NewHome.class);
            // With CLEAR_TOP, an existing NewHome in the task is brought forward and the
            // activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // From Android 12 a PendingIntent must declare whether it is mutable, so the newer
            // branch passes FLAG_IMMUTABLE; older releases get FLAG_ONE_SHOT, which lets the
            // intent be sent only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            }

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId);
            notificationBuilder.mNotification.icon = R.drawable.ic_magic_wand;
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(true);
            // On Oreo and later the channel's own settings decide the sound, so this value matters
            // only on older releases.
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.mContentIntent = pendingIntent;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps that channel's importance, so
                // repeating this call for every message leaves the first settings in place.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Important notifications",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id 0 makes each new message replace the notification still shown instead
            // of adding another one.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
