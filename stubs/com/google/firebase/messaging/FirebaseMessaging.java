// Stand-in for Firebase Messaging's FirebaseMessaging (c() getInstance, e() getToken). The token is
// made once per process.
package com.google.firebase.messaging;

import java.util.UUID;

import w4.i_2;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    /** getInstance(). */
    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** getToken(). */
    public i_2<String> e() {
        return new i_2<>(token, null);
    }
}
