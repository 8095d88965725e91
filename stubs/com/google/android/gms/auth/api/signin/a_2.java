// Stand-in for GoogleSignIn (obfuscated com.google.android.gms.auth.api.signin.a_2).
// The sign-in result Intent carries the account as plain string extras:
//   "email"    the account's e-mail (required)
//   "id"       the account id (required)
//   "idToken"  the ID token (required)
//   "photoUrl" the photo address (optional)
// A missing required extra (or no Intent) fails the task with r3.a_2 (ApiException).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import w4.i_2;

public final class a_2 {
    private a_2() {
    }

    /** getSignedInAccountFromIntent(data). */
    public static i_2<GoogleSignInAccount> a(Intent data) {
        if (data == null) {
            return new i_2<>(null, new r3.a_2("12501: sign-in gave no result"));
        }
        for (String name : new String[]{"email", "id", "idToken"}) {
            String value = data.getStringExtra(name);
            if (value == null || value.isEmpty()) {
                return new i_2<>(null, new r3.a_2("12500: sign-in result has no " + name));
            }
        }
        String photo = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("idToken"),
                data.getStringExtra("id"), data.getStringExtra("email"), photo == null ? null : Uri.parse(photo));
        GoogleSignInAccount.issue(account);
        return new i_2<>(account, null);
    }
}
