package in.pelrivan.aisketch;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.g_2;
import com.google.firebase.auth.FirebaseAuth;

import e.e_2;

import im.getsocial.sdk.GetSocial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import o3.m_2;

import app.ui.TimelineFeedTask;

import w4.i_2;

public class Timeline extends e_2 {

    public FirebaseAuth auth;
    public n3.a_2 googleSignInClient;
    public int requestCode = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            i_2<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a_2.a(data);
            try {
                GoogleSignInAccount account = task.j(r3.a_2.class);
                Log.e("TAG", "firebaseAuthWithGoogle:" + account.s);
            } catch (r3.a_2 e) {
                // Google Sign In failed
                Log.e("TAG", "Google sign in failed", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);

        // Build the default sign-in options with an ID token request for the server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.z;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        Set<Scope> scopes = new HashSet<>(defaultOptions.q);
        boolean serverAuthCodeRequested = defaultOptions.t;
        boolean forceCodeForRefreshToken = defaultOptions.u;
        String existingServerClientId = defaultOptions.v;
        Account account = defaultOptions.r;
        String hostedDomain = defaultOptions.w;
        Map<Integer, o3.a_2> extensions = GoogleSignInOptions.G(defaultOptions.x);
        String logSessionId = defaultOptions.y;
        String serverClientId = getString(R.string.server_client_id);
        g_2.e(serverClientId);
        g_2.b(existingServerClientId == null || existingServerClientId.equals(serverClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.B);
        if (scopes.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new n3.a_2(this, gso);
        auth = FirebaseAuth.getInstance();

        Intent signInIntent = googleSignInClient.c();
        startActivityForResult(signInIntent, this.requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        synchronized (m_2.a(this)) {
        }

        Objects.requireNonNull(auth);
        GetSocial.addOnInitializeListener(new TimelineFeedTask(this));
        GetSocial.init("YOUR_GETSOCIAL_APP_ID");
    }
}
