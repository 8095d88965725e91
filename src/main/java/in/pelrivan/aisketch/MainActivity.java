/*
 * Builds the sketch editor screen. onCreate applies the stored language, wires each paint, brush,
 * style and upload control to a listener object built with this activity, and sets up the toolbar
 * menu, billing and ads. Toolbar clicks run through onOptionsItemSelected, and its Google sign-in
 * request comes back in onActivityResult under request code 1. A generated picture reaches
 * showSketch, which reveals the post button and, unless ad removal was bought, shows an ad;
 * askToPost then reads that same bitmap back out of sketchView. The public fields, such as
 * strokeColorHex, styleIndex and the ad references, are the state these methods and listeners
 * share.
 */
package in.pelrivan.aisketch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.CurrentUser;

import app.ui.AllMenuClickListener;
import app.ui.BillingSkuDetailsListener;
import app.ui.BrushDecrementListener;
import app.ui.BrushSizeListener;
import app.ui.BuildingMenuClickListener;
import app.ui.CancelDialogListener;
import app.ui.CanvasColorClickListener;
import app.ui.ClearCanvasClickListener;
import app.ui.GroundMenuClickListener;
import app.ui.LandscapeMenuClickListener;
import app.ui.MainIgnoringInitializationListener;
import app.ui.MainInterstitialAdLoader;
import app.ui.MainLanguageDialogListener;
import app.ui.MainLoginTask;
import app.ui.MainNameChangeDialogListener;
import app.ui.MainRewardedAdLoader;
import app.ui.MainSignInCompleteListener;
import app.ui.PaintColorResetListener;
import app.ui.PlantMenuClickListener;
import app.ui.PostClickListener;
import app.ui.RewardEarnedListener;
import app.ui.ShowKeyboardTask;
import app.ui.SketchUploadClickListener;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The sketch editor: paint categories on the canvas, then send the sketch with a style to the
 * image API and show the answer next to it.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * One generator shared by every instance; randomString draws from it.
     */
    public static SecureRandom random = new SecureRandom();

    public Activity activity;
    public Context context;
    /**
     * App-private preferences: onCreate reads LanguageName for the locale, and the language dialog
     * reads Language for its checked row.
     */
    public SharedPreferences preferences;

    public CanvasView drawingView;
    public TextView selectionLabel;
    public ImageView sketchView;
    public View clearColorButton;
    public View selectedColorButton;
    /**
     * Colour of new strokes as a hex string. It starts black and showSelection replaces it when a
     * category is picked.
     */
    public String strokeColorHex = "#000000";
    public int strokeWidth;
    /**
     * Zero-based row of the style spinner. It is updated on each selection and left as it was when
     * nothing is selected.
     */
    public int styleIndex;
    public boolean uploadBusy;

    // Category colours: each category paints in its own colour, so the sketch reads as a label map.
    public String bridgeColor = "#7b5e57";
    public String fenceColor = "#a1887f";
    public String houseColor = "#d84315";
    public String platformColor = "#90a4ae";
    public String roofColor = "#b71c1c";
    public String dirtColor = "#6d4c41";
    public String gravelColor = "#9e9e9e";
    public String mudColor = "#4e342e";
    public String pavementColor = "#bdbdbd";
    public String roadColor = "#424242";
    public String sandColor = "#f4d58d";
    public String cloudsColor = "#eceff1";
    public String fogColor = "#cfd8dc";
    public String hillColor = "#7cb342";
    public String mountainColor = "#5d4037";
    public String riverColor = "#1e88e5";
    public String rockColor = "#757575";
    public String seaColor = "#0d47a1";
    // Sky is the colour the canvas is cleared to and the eraser paints with.
    public String skyColor = "#9ceedd";
    public String snowColor = "#fafafa";
    public String stoneColor = "#616161";
    public String waterColor = "#29b6f6";
    public String bushColor = "#558b2f";
    public String flowerColor = "#ec407a";
    public String grassColor = "#43a047";
    public String strawColor = "#e6c35c";
    public String treeColor = "#1b5e20";
    public String woodColor = "#8d6e63";

    public FirebaseAuth authManager;
    public FirebaseUser signedInAccount;
    public CurrentUser getSocialUser;
    /**
     * Kept so their titles and enabled state can change after onCreate.
     */
    public MenuItem communityItem;
    public MenuItem emailItem;
    public MenuItem nameItem;

    /**
     * Created in onCreate with a purchase listener, and asked in onOptionsItemSelected for the
     * remove_ad product details.
     */
    public e2.c_2 billingHelper;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public boolean rewardEarned;
    /**
     * Set true just before showSketch shows the rewarded ad.
     */
    public boolean showPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        context = this;
        preferences = getSharedPreferences("in.pelrivan.aisketch", Context.MODE_PRIVATE);
        // The language code from preferences, English by default, becomes both the default locale
        // and the base context's configuration, so strings read after this point, such as menu
        // titles and dialog texts, use it.
        Locale locale = new Locale(preferences.getString("LanguageName", "en"));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        authManager = FirebaseAuth.getInstance();

        drawingView = findViewById(R.id.canvas);
        // The canvas base colour is the same value as skyColor.
        drawingView.setBaseColor(Color.parseColor("#9ceedd"));
        selectionLabel = findViewById(R.id.tv_selection);
        sketchView = findViewById(R.id.iv_sketch);
        clearColorButton = findViewById(R.id.btn_paint);
        selectedColorButton = findViewById(R.id.btn_eraser);
        findViewById(R.id.btn_building).setOnClickListener(new BuildingMenuClickListener(this));
        findViewById(R.id.btn_ground).setOnClickListener(new GroundMenuClickListener(this));
        findViewById(R.id.btn_landscape).setOnClickListener(new LandscapeMenuClickListener(this));
        findViewById(R.id.btn_plant).setOnClickListener(new PlantMenuClickListener(this));
        findViewById(R.id.btn_all).setOnClickListener(new AllMenuClickListener(this));
        clearColorButton.setOnClickListener(new CanvasColorClickListener(this));
        selectedColorButton.setOnClickListener(new PaintColorResetListener(this));
        findViewById(R.id.btn_undo).setOnClickListener(new BrushDecrementListener(this));
        findViewById(R.id.btn_clear).setOnClickListener(new ClearCanvasClickListener(this));
        findViewById(R.id.btn_generate).setOnClickListener(new SketchUploadClickListener(this));
        findViewById(R.id.btn_post_img).setOnClickListener(view -> askToPost());
        SeekBar brushSize = findViewById(R.id.seek_brush_size);
        brushSize.setOnSeekBarChangeListener(new BrushSizeListener(this));
        // The listener is attached first, so if 20 differs from the layout's value it is told of
        // the starting brush size.
        brushSize.setProgress(20);
        ((Spinner) findViewById(R.id.spinner_style)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                styleIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        MaterialToolbar topAppBar = findViewById(R.id.topAppBar);
        topAppBar.inflateMenu(R.menu.menu_editor);
        Menu menu = topAppBar.getMenu();
        communityItem = menu.findItem(R.id.community);
        emailItem = menu.findItem(R.id.email);
        // Hidden once ad removal is recorded in NewHome.adRemoved; this visibility is set only in
        // onCreate.
        menu.findItem(R.id.removeAd).setVisible(!NewHome.adRemoved);
        // Community posting and renaming need a Firebase user, so both items start disabled
        // without one.
        communityItem.setEnabled(authManager.currentUser != null);
        nameItem = menu.findItem(R.id.name);
        nameItem.setEnabled(authManager.currentUser != null);
        // With a user already signed in, the menu shows their email and GetSocial is initialised.
        // The login listener is added before init so it is in place when initialisation completes.
        if (authManager.currentUser != null) {
            emailItem.setTitle(authManager.currentUser.getEmail());
            GetSocial.addOnInitializeListener(new MainLoginTask(this, false));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");
        }
        topAppBar.setOnMenuItemClickListener((Toolbar.OnMenuItemClickListener) this::onOptionsItemSelected);

        billingHelper = new e2.d_2(true, this, new e2.i_2() {
            @Override
            public void onPurchasesUpdated(e2.g_2 billingResult, List<Purchase> purchases) {
                // Only result code 0 with a non-null list is read. Each purchase whose a() is 1
                // and whose c() contains remove_ad sets the global flag, which showSketch checks
                // before every ad.
                if (billingResult.a == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.a() == 1 && purchase.c().contains("remove_ad")) {
                            NewHome.adRemoved = true;
                        }
                    }
                } else {
                    // Code 1 gives the cancel message. Any other code, including 0 with a null
                    // list, gives the retry message.
                    Toast.makeText(activity, billingResult.a == 1 ? "Purchase has been cancelled"
                            : "Error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the billing connection; both callbacks are empty, so neither a finished setup nor
        // a disconnect changes anything here.
        billingHelper.f(new e2.e_2() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(e2.g_2 billingResult) {
            }
        });

        MobileAds.initialize(this, new MainIgnoringInitializationListener(this));
        // A rewarded ad is requested at start; while rewardedAd is null, showSketch requests an
        // interstitial instead.
        RewardedAd.load(this, "YOUR_MAIN_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new MainRewardedAdLoader(this));
    }

    /**
     * Handles each toolbar item and returns true for every id, known or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.community) {
            // Each tap adds another login listener, this time with the flag true, before init is
            // called again.
            GetSocial.addOnInitializeListener(new MainLoginTask(this, true));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");
        } else if (id == R.id.email) {
            // Sign-in starts only when there is no Firebase user. Request code 1 is the one
            // onActivityResult checks.
            if (authManager.currentUser == null) {
                startActivityForResult(new GoogleSignInClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent(), 1);
            }
        } else if (id == R.id.removeAd) {
            // Asks billing for the in-app product remove_ad; BillingSkuDetailsListener receives
            // the answer.
            e2.j_2 params = new e2.j_2();
            params.a = "inapp";
            params.b = Collections.singletonList("remove_ad");
            billingHelper.e(params, new BillingSkuDetailsListener(this));
        } else if (id == R.id.name) {
            EditText nameField = new EditText(this);
            new AlertDialog.Builder(this).setTitle(R.string.menu_name).setView(nameField)
                    .setPositiveButton(R.string.btn_ok, new MainNameChangeDialogListener(this, nameField))
                    .setNegativeButton(R.string.btn_cancel, new CancelDialogListener(this)).show();
            // Focus is taken at once, but the keyboard task is posted to run 200 ms later.
            nameField.requestFocus();
            nameField.postDelayed(new ShowKeyboardTask(this, nameField), 200);
        } else if (id == R.id.language) {
            String[] languages = getResources().getStringArray(R.array.languages);
            // The Language preference gives the checked row, default 0. The row listener is null,
            // so tapping a row only moves the check; the OK listener receives the language list.
            new AlertDialog.Builder(this).setTitle(R.string.menu_language)
                    .setSingleChoiceItems(languages, preferences.getInt("Language", 0), null)
                    .setPositiveButton(R.string.btn_ok, new MainLanguageDialogListener(this, languages)).show();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the Google sign-in started from the email item, is handled; any
        // other result goes only to super.
        if (requestCode == 1) {
            try {
                // getResult throws ApiException when sign-in failed; the exception is logged and
                // the flow ends there.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // The Google ID token becomes a Firebase credential with no access token, and the
                // completion listener is tied to this activity.
                authManager.signInWithCredential(new GoogleAuthCredential(account.idToken, null)).addOnCompleteListener(this, new MainSignInCompleteListener(this));
            } catch (ApiException e) {
                Log.e("TAG", "Google sign in failed", e);
            }
        }
    }

    /** Shows the chosen category and its colour, which the paint button returns to after the eraser. */
    public void showSelection(String label, String hex) {
        // For example, showSelection(label, riverColor) makes new strokes #1e88e5 and gives the
        // label the same colour. A malformed hex makes Color.parseColor throw
        // IllegalArgumentException after the stroke colour and label text are already set.
        strokeColorHex = hex;
        selectionLabel.setText(label);
        selectionLabel.setBackgroundColor(Color.parseColor(hex));
        // The paint button turns grey and the other button is cleared, since 0 is a fully
        // transparent colour.
        clearColorButton.setBackgroundColor(Color.parseColor("#D9DEE1"));
        selectedColorButton.setBackgroundColor(0);
    }

    /** Shows the generated picture; without the paid ad removal an ad follows. */
    public void showSketch(Bitmap bitmap) {
        sketchView.setImageBitmap(bitmap);
        sketchView.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_post_img).setVisibility(View.VISIBLE);
        // Ad removal is checked on every call, so a purchase takes effect from the next picture. A
        // loaded rewarded ad is preferred, with showPending set first; otherwise an interstitial
        // is requested and handed to MainInterstitialAdLoader.
        if (!NewHome.adRemoved) {
            if (rewardedAd != null) {
                showPending = true;
                rewardedAd.show(this, new RewardEarnedListener(this));
            } else {
                InterstitialAd.load(this, "YOUR_MAIN_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new MainInterstitialAdLoader(this));
            }
        }
    }

    /** Asks for a caption, then posts the generated picture to the community. */
    public void askToPost() {
        EditText caption = new EditText(this);
        caption.setHint(R.string.menu_community_post_hint);
        // Requires sketchView to hold a BitmapDrawable, as it does after showSketch. The picture
        // is captured when the dialog opens, not when OK is pressed.
        Bitmap picture = ((BitmapDrawable) sketchView.getDrawable()).getBitmap();
        new AlertDialog.Builder(this).setTitle(R.string.menu_community_post).setMessage(R.string.menu_community_post_message).setView(caption)
                .setPositiveButton(R.string.btn_ok, new PostClickListener(this, picture, caption))
                .setNegativeButton(R.string.btn_cancel, new CancelDialogListener(this)).show();
        caption.requestFocus();
    }

    /**
     * Each of the length characters is chosen on its own: nextInt(26) gives 0 to 25 added to 'a',
     * so 0 gives a and 25 gives z. Length 0 returns an empty string, and a negative length makes
     * the StringBuilder constructor throw.
     */
    public String randomString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append((char) ('a' + random.nextInt(26)));
        }
        return text.toString();
    }
}
