/*
 * Screen that starts a Google sign-in as soon as it is created and, each time it becomes visible,
 * initialises GetSocial with TimelineFeedTask registered to run once initialisation completes. The
 * sign-in options are built as in NewHome: the default options are copied, email and openid scopes
 * are added and the app's server client id is set. The sign-in reply is only logged, so this
 * screen never signs in to Firebase itself.
 */
package in.pelrivan.aisketch;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import im.getsocial.sdk.GetSocial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ui.TimelineFeedTask;

public class Timeline extends AppCompatActivity {

    public FirebaseAuth auth;
    public GoogleSignInClient googleSignInClient;
    /**
     * Code passed to startActivityForResult in onCreate and matched again in onActivityResult.
     */
    public int requestCode = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Only the account id is logged; the account is not used further here.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.e("TAG", "firebaseAuthWithGoogle:" + account.id);
            } catch (ApiException e) {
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
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copy of the default scopes; email is added below, so the set is never empty and openid
        // is always added as well.
        Set<Scope> scopes = new HashSet<>(defaultOptions.scopes);
        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
        String existingServerClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        String serverClientId = getString(R.string.server_client_id);
        Preconditions.checkNotEmpty(serverClientId);
        // Throws IllegalArgumentException if the default options already hold a different server
        // client id.
        Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(serverClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new GoogleSignInClient(this, gso);
        auth = FirebaseAuth.getInstance();

        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The sign-in screen opens on every creation, including when the activity is recreated
        // after a configuration change.
        startActivityForResult(signInIntent, this.requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        synchronized (Storage.getInstance(this)) {
        }

        // auth is set in onCreate, which always runs before onStart, so this check passes.
        Objects.requireNonNull(auth);
        // The listener is registered before init so that it runs once initialisation completes.
        GetSocial.addOnInitializeListener(new TimelineFeedTask(this));
        GetSocial.init("YOUR_GETSOCIAL_APP_ID");
    }
}
