// Stand-in for Google sign-in's GoogleSignIn.
// The sign-in result Intent carries the account as plain string extras:
//   "email"    the account's e-mail (required)
//   "id"       the account id (required)
//   "idToken"  the ID token (required)
//   "photoUrl" the photo address (optional)
// A missing required extra (or no Intent) fails the task with ApiException.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return new Task<>(null, new ApiException("12501: sign-in gave no result"));
        }
        for (String name : new String[]{"email", "id", "idToken"}) {
            String value = data.getStringExtra(name);
            if (value == null || value.isEmpty()) {
                return new Task<>(null, new ApiException("12500: sign-in result has no " + name));
            }
        }
        String photo = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("idToken"),
                data.getStringExtra("id"), data.getStringExtra("email"), photo == null ? null : Uri.parse(photo));
        GoogleSignInAccount.issue(account);
        return new Task<>(account, null);
    }
}
