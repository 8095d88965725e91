// Stand-in for Firebase Messaging's RemoteMessage (obfuscated f7.t_2). Made from the message's data
// Bundle; the string entries "title" and "body" are its notification.
package f7;

import android.os.Bundle;

public class t_2 {
    private final Bundle data;

    public t_2(Bundle data) {
        this.data = data;
    }

    /** getNotification(): null when the message has neither a title nor a body. */
    public a_2 E() {
        String title = data.getString("title");
        String body = data.getString("body");
        if (title == null && body == null) {
            return null;
        }
        return new a_2(title, body);
    }

    /** RemoteMessage.Notification. */
    public static class a_2 {
        /** Title. */
        public final String a;
        /** Body. */
        public final String b;

        public a_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
