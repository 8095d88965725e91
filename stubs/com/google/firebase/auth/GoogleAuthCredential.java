// Stand-in for Firebase Auth's GoogleAuthCredential.
package com.google.firebase.auth;

public class GoogleAuthCredential {
    public final String idToken;
    public final String accessToken;

    /**
     * Firebase instead makes these via GoogleAuthProvider.
     */
    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
