// Stand-in for Firebase Messaging's RemoteMessage. Made from the message's data
// Bundle; the string entries "title" and "body" are its notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** Null when the message has neither a title nor a body. */
    public Notification getNotification() {
        String title = data.getString("title");
        String body = data.getString("body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
