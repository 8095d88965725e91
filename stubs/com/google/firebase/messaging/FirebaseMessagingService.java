// Stand-in for Firebase Messaging's FirebaseMessagingService (c onMessageReceived, d onNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import f7.t_2;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** onMessageReceived(message). */
    public void c(t_2 message) {
    }

    /** onNewToken(token). */
    public void d(String token) {
    }
}
