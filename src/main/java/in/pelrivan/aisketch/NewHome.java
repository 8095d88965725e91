/*
 * Home screen that takes a text prompt, sends it to the image service and passes the reply to
 * ResultActivity through the static lastResult field. onCreate restores dark mode and language
 * from shared preferences. It then builds the Google sign-in client, starts ads and billing, and
 * wires the prompt field, buttons and toolbar to listener classes that receive this activity. The
 * Firebase user read in onStart and the static adRemoved flag decide which toolbar items
 * updateMenu enables or hides. Billing results, both new purchases and ones found when billing
 * setup finishes, go through handlePurchase, which sets adRemoved and refreshes the menu.
 */
package in.pelrivan.aisketch;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import e2.g_2;
import e2.h_2;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.CurrentUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.ui.ApiClient;
import app.ui.AdLoadCallback;
import app.ui.GetSocialLoginTask;
import app.ui.HomeToolbarListener;
import app.ui.IgnoringInitializationListener;
import app.ui.ImageResponse;
import app.ui.LoadingDialog;
import app.ui.PromptTextWatcher;
import app.ui.RandomPromptListener;
import app.ui.RewardAdGateClickListener;
import app.ui.SignInCompleteListener;

public class NewHome extends AppCompatActivity {

    public TextInputLayout promptLayout;
    public Button startButton;
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth auth;
    /**
     * Static so it outlives this activity and can be read by ResultActivity, which skips its
     * interstitial ad when it is true; handlePurchase and its acknowledgement callback are the
     * only places in this document that set it.
     */
    public static boolean adRemoved = false;
    /**
     * Set in onStart from FirebaseAuth; null means no signed-in user, and updateMenu then disables
     * the community and name items.
     */
    public FirebaseUser user;
    public e2.c_2 billingClient;
    public MaterialToolbar topAppBar;
    public MenuItem communityItem;
    public MenuItem emailItem;
    public MenuItem removeAdItem;
    public MenuItem nameItem;
    public CurrentUser getSocialUser;
    public Activity activity;
    public app.ads.rewarded.RewardedAd rewardedAd;
    public boolean billingReady = false;
    public boolean firstLaunch = true;
    public SharedPreferences preferences;
    /**
     * Matched in onActivityResult to pick out the Google sign-in reply from other activity
     * results.
     */
    public int requestCode = 1;
    public boolean billingConnected = false;
    public String versionName = "";

    /**
     * Handoff slot: sendPrompt stores the last non-null reply here just before starting
     * ResultActivity, whose onCreate reads it instead of an intent extra.
     */
    public static ImageResponse lastResult;


    public boolean darkMode = false;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is rebuilt on every resume so that sign-in or purchase changes made while away
        // show up; user is already current because onStart runs before onResume.
        updateMenu(topAppBar.getMenu());
        try {
            if(!firstLaunch)firstLaunch = true;
            preferences = getSharedPreferences("in.pelrivan.aisketch", Context.MODE_PRIVATE);
            // Reapplies the saved language (default "en") in case another screen changed it; any
            // exception in this block is swallowed.
            setLanguage(preferences.getString("LanguageName", "en"));
        } catch (Exception e) {

        }
    }

    /**
     * Posts the trimmed prompt as a JSON body {"prompt": ...} through the shared ApiClient and
     * returns at once; the call runs asynchronously, and a loading dialog stays up until one of
     * the two callbacks dismisses it.
     */
    public void sendPrompt() {
        Log.e("API","Came here");
        LoadingDialog dialog = new LoadingDialog(this);
        // ColorDrawable(0) is fully transparent, so only the dialog's own layout shows over the
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        JsonObject body = new JsonObject();
        body.addProperty("prompt", promptLayout.getEditText().getText().toString().trim());
        ApiClient.getInstance().service.generateImages(body).enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                dialog.dismiss();
                // A null body means the call completed without a parsed result, so the user sees
                // the maintenance message and no result screen opens.
                ImageResponse result = response.body;
                if (result == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.dialog_server_maintenance), Toast.LENGTH_SHORT).show();
                    return;
                }
                lastResult = result;
                // The intent carries no extras; ResultActivity takes the images from lastResult.
                Intent intent = new Intent(activity, ResultActivity.class);

                startActivity(intent);
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable error) {
                // Network or conversion failure: the toast is shown first, then the dialog is
                // dismissed, and any exception from either is ignored.
                Log.e("ERROR", error.getMessage() + "/-");
                try {
                    Toast.makeText(getApplicationContext(), getString(R.string.dialog_check_internet), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        Log.e("API","Came here 01");
    }

    /**
     * Applies one purchase from billing. Ad removal is unlocked only when purchase.a() returns 1.
     * The purchase is then acknowledged only if the "acknowledged" field in purchase.c is false.
     */
    public void handlePurchase(Purchase purchase) {
        Log.e("Purchase", purchase.c.optString("packageName") + ", " + purchase.c.optString("orderId") + ", " + purchase.a() + ", " + purchase.c.optLong("purchaseTime"));
        if (purchase.a() == 1) {
            adRemoved = true;
            // Callers include billing callbacks whose thread is not fixed, and menu views must be
            // rebuilt on the UI thread.
            this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            updateMenu(topAppBar.getMenu());
                        }
                    });
            // With default true, a purchase whose JSON lacks the key counts as already
            // acknowledged and is skipped.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                String iuid = purchase.b();
                // The value from purchase.b() is needed for the acknowledgement request; when it
                // is null the exception propagates to the billing callback that called this
                // method.
                if (iuid == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                e2.a_2 ackPurchaseParams = new e2.a_2();
                ackPurchaseParams.a = iuid;
                e2.b_2 ackPurchaseResult = new e2.b_2() {
                    @Override
                    public void a(g_2 billingResult) {
                        adRemoved = true;
                        Log.e("Purchase",billingResult+" - result");
                    }
                };
                // Sends the acknowledgement; its callback only sets adRemoved again and logs the
                // result, so the menu is not refreshed from there.
                billingClient.a(ackPurchaseParams, ackPurchaseResult);
            }else{
                Log.e("Purchase","already acknowledged");
            }
        }
    }

    /**
     * Clears and re-inflates the menu so every item starts from the layout's defaults before user
     * and purchase state are applied; repeated calls give the same menu for the same state.
     */
    public void updateMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_main, menu);
        communityItem = menu.findItem(R.id.community);
        emailItem = menu.findItem(R.id.email);
        removeAdItem = menu.findItem(R.id.removeAd);
        nameItem = menu.findItem(R.id.name);

        if (user != null) {
            communityItem.setEnabled(true);
            emailItem.setTitle(user.getEmail());
            // When signed in, the email becomes the item title and GetSocial is initialised, with
            // GetSocialLoginTask registered to run once initialisation completes.
            GetSocial.addOnInitializeListener(new GetSocialLoginTask(this,false));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");
        }else{
            communityItem.setEnabled(false);
            nameItem.setEnabled(false);
        }

        // Only hides the item; because the menu was just re-inflated, it is visible again whenever
        // adRemoved is false.
        if (adRemoved) {
            removeAdItem.setVisible(false);
        }
    }

    /**
     * Sets the process default locale and the base context's resource locale, so strings looked up
     * afterwards, such as getString calls, come from resources for that language code ("en" when
     * nothing is saved); views already showing text keep it.
     */
    public final void setLanguage(String language) {
        Log.e("LanguageName",language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        this.getBaseContext().getResources().updateConfiguration(config,
                this.getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.e("TAG", "firebaseAuthWithGoogle:" + account.id);
                // Only the ID token is passed, with no access token; adding the listener with the
                // activity ties it to the activity's lifecycle, and SignInCompleteListener handles
                // the Firebase outcome.
                GoogleAuthCredential credential = new GoogleAuthCredential(account.idToken, null);
                auth.signInWithCredential(credential)
                        .addOnCompleteListener(activity, new SignInCompleteListener(this));
            } catch (ApiException e) {
                // Google Sign In failed
                Log.e("TAG", "Google sign in failed", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        activity = this;
        preferences = getSharedPreferences("in.pelrivan.aisketch", Context.MODE_PRIVATE);
        String language = preferences.getString("LanguageName", "en");

        // The assignment both stores the saved flag in darkMode and picks the mode: 2 forces the
        // night theme and 1 forces the day theme, so the system setting is never followed.
        if(darkMode = preferences.getBoolean("DarkMode", false)){
            AppCompatDelegate.setDefaultNightMode(2);
        }else{
            AppCompatDelegate.setDefaultNightMode(1);
        }
        // Applied after the layout is inflated; strings looked up from here on use the saved
        // language.
        setLanguage(language);

        // Build the default sign-in options with an ID token request for the server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // Starts from copies of the default options' fields so they carry over unchanged; only the
        // scopes and the server client id are altered.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.scopes);
        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
        String existingServerClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        String serverClientId = getString(R.string.server_client_id);
        Preconditions.checkNotEmpty(serverClientId);
        // Throws IllegalArgumentException when the defaults already hold a different server client
        // id; a null or equal id passes.
        Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(serverClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When the games scope is present, the games-lite scope is removed so the two are not
        // requested together.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Email was added just above, so scopes is never empty here and openid is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        // Carries the app's server client id, which is what makes the sign-in reply include the ID
        // token used in onActivityResult.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new GoogleSignInClient(this, gso);
        // Clears any cached Google account so the next sign-in started from this screen shows the
        // account chooser.
        googleSignInClient.signOut();
        auth = FirebaseAuth.getInstance();

        try {
            // versionName keeps its "" value if the package lookup fails.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        new ReviewManager(new ReviewService(context));

        // Fetch the FCM registration token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();

            }
        });
        AppFirebaseMessagingService firebaseMessagingService = new AppFirebaseMessagingService();

        // The ads SDK is initialised before the rewarded ad is requested; the load callback
        // receives this activity.
        MobileAds.initialize(this, new IgnoringInitializationListener(this));
        AdRequest.Builder builder = new AdRequest.Builder();
        app.ads.rewarded.RewardedAd.load(this,"YOUR_HOME_AD_UNIT_ID",
                (new AdRequest(builder)), new AdLoadCallback(this));

        topAppBar = findViewById(R.id.topAppBar);
        promptLayout = findViewById(R.id.tv_prompt);
        startButton = findViewById(R.id.btn_start_ai_magic);

        Button inspiration = findViewById(R.id.btn_get_inspiration);

        inspiration.setOnClickListener(new RandomPromptListener(this));
        promptLayout.getEditText().addTextChangedListener(new PromptTextWatcher(this));
        // The start button goes through RewardAdGateClickListener instead of calling sendPrompt
        // directly.
        startButton.setOnClickListener(new RewardAdGateClickListener(this));
        topAppBar.setOnMenuItemClickListener(new HomeToolbarListener(this));

        // Code 0 with a non-null list handles each purchase, and code 1 shows the cancellation
        // toast. Any other code, or code 0 with a null list, shows the generic error toast.
        e2.i_2 onPurchaseListener = new e2.i_2() {
            @Override
            public void onPurchasesUpdated(g_2 billingResult, List<com.android.billingclient.api.Purchase> purchases) {
                int responseCode = billingResult.a;
                if (responseCode == 0 &&
                        purchases != null) {
                    for (com.android.billingclient.api.Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if (responseCode == 1) {
                    Toast.makeText(activity, "Purchase has been cancelled", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The client is created with the listener above, then f() starts the connection; the
        // callback below tracks whether it is connected.
        billingClient = new e2.d_2(true, this, onPurchaseListener);
        billingClient.f(new e2.e_2() {
            @Override
            public void onBillingServiceDisconnected() {

                // The flag is cleared on the UI thread, while onBillingSetupFinished sets it
                // directly on the callback's thread.
                activity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                billingConnected = false;
                            }
                        });
            }

            @Override
            public void onBillingSetupFinished(g_2 billingResult) {
                // Only on code 0 does the client query "inapp" purchases, so an ad removal bought
                // earlier is restored on every launch.
                if (billingResult.a == 0) {
                    billingConnected = true;
                    billingClient.c("inapp", new h_2() {
                        @Override
                        public void a(g_2 billingResult, List<com.android.billingclient.api.Purchase> purchasesList) {
                            if (billingResult.a == 0 &&
                                    purchasesList != null) {
                                for (com.android.billingclient.api.Purchase purchase : purchasesList) {
                                    Log.e("Purchase", purchase.c().get(0) + "/-");
                                    // Only purchases whose first entry in purchase.c() is
                                    // "remove_ad" are applied; get(0) requires every returned
                                    // purchase to have at least one entry.
                                    if (purchase.c().get(0).equals("remove_ad")) {
                                        handlePurchase(purchase);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onStart() {
        // Runs each time the activity becomes visible, so user reflects sign-ins or sign-outs done
        // elsewhere before onResume builds the menu from it.
        super.onStart();
        user = auth.currentUser;
    }
}
