// Stand-in for AndroidX NotificationCompat.Builder (obfuscated a0.q_2).
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class q_2 {

    /** The notification being built; callers set its small icon here. */
    public final Notification s = new Notification();
    /** Content intent. */
    public PendingIntent g;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;
    private Uri sound;

    public q_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setContentTitle. */
    public q_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setContentText. */
    public q_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    /** setAutoCancel. */
    public q_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setSound. */
    public q_2 g(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** build. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setContentIntent(g);
        if (sound != null) {
            builder.setSound(sound);
        }
        return builder.build();
    }
}
