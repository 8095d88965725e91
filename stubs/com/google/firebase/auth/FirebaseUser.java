// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final Uri photoUrl;

    /**
     * Public constructor here; Firebase's FirebaseUser is abstract.
     */
    public FirebaseUser(String uid, String email, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
