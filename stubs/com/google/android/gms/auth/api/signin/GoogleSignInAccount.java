// Stand-in for Google sign-in's GoogleSignInAccount (.r idToken, .s id); keeps the accounts the sign-in
// stand-in (a_2.a) issued, so that FirebaseAuth can take only their ID tokens.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount {
    private static final Map<String, GoogleSignInAccount> ISSUED = new HashMap<>();

    /** ID token. */
    public final String r;
    /** Account id. */
    public final String s;
    public final String email;
    public final Uri photoUrl;

    GoogleSignInAccount(String idToken, String id, String email, Uri photoUrl) {
        this.r = idToken;
        this.s = id;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    static synchronized void issue(GoogleSignInAccount account) {
        ISSUED.put(account.r, account);
    }

    /** The account that was issued this ID token, or null. */
    public static synchronized GoogleSignInAccount issued(String idToken) {
        return ISSUED.get(idToken);
    }
}
