// Stand-in for Firebase Auth's FirebaseAuth (.f currentUser, a(credential) signInWithCredential).
// It signs in only with an ID token that the Google sign-in stand-in issued.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import m6.p_2;
import m6.r_2;
import w4.i_2;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    public p_2 f;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** signInWithCredential(credential): the task's result is the user. */
    public i_2<Object> a(r_2 credential) {
        GoogleSignInAccount account = credential.idToken == null ? null : GoogleSignInAccount.issued(credential.idToken);
        if (account == null) {
            return new i_2<>(null, new IllegalArgumentException("The ID token was not issued by Google sign-in"));
        }
        f = new p_2(account.s, account.email, account.photoUrl);
        return new i_2<>(f, null);
    }
}
