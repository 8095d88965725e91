// Stand-in for Google sign-in's GoogleSignInOptions (fields and statics under their obfuscated names).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    /** SCOPE_EMAIL. */
    public static final Scope B = new Scope("email");
    /** SCOPE_OPENID. */
    public static final Scope C = new Scope("openid");
    /** The games-lite scope. */
    public static final Scope D = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope E = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the basic profile only. */
    public static final GoogleSignInOptions z = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    /** Scopes. */
    public final ArrayList<Scope> q;
    /** Account. */
    public final Account r;
    /** Server auth code requested. */
    public final boolean t;
    /** Force code for refresh token. */
    public final boolean u;
    /** Server client id. */
    public final String v;
    /** Hosted domain. */
    public final String w;
    /** Extensions. */
    public final ArrayList<o3.a_2> x;
    /** Log session id. */
    public final String y;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, o3.a_2> extensions,
                               String logSessionId) {
        this.q = new ArrayList<>(scopes);
        this.r = account;
        this.t = serverAuthCodeRequested;
        this.u = forceCodeForRefreshToken;
        this.v = serverClientId;
        this.w = hostedDomain;
        this.x = new ArrayList<>(extensions.values());
        this.y = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, o3.a_2> G(ArrayList<o3.a_2> extensions) {
        HashMap<Integer, o3.a_2> map = new HashMap<>();
        if (extensions != null) {
            for (o3.a_2 extension : extensions) {
                map.put(extension.a, extension);
            }
        }
        return map;
    }
}
