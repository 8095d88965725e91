// Stand-in for Firebase Auth's FirebaseAuth.
// It signs in only with an ID token that the Google sign-in stand-in issued.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    public FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The task's result is the user. */
    public Task<Object> signInWithCredential(GoogleAuthCredential credential) {
        GoogleSignInAccount account = credential.idToken == null ? null : GoogleSignInAccount.issued(credential.idToken);
        if (account == null) {
            return new Task<>(null, new IllegalArgumentException("The ID token was not issued by Google sign-in"));
        }
        currentUser = new FirebaseUser(account.id, account.email, account.photoUrl);
        return new Task<>(currentUser, null);
    }
}
