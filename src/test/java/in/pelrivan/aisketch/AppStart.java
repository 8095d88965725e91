/*
 * Drives the app from outside by pumping the main looper by hand, sleeping between idles so work
 * on other threads can post its results. Each next screen is built with launch from the intent
 * that the shadow captured, and it replaces activity for the steps that follow. Nothing is
 * asserted: results go to stdout and to the PNG, and a missing view or user only shows up as an
 * exception.
 */
package in.pelrivan.aisketch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.GetSocialInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the stand-in server, the manifest's provider, then its launcher
 * activity (or -Dactivity=Name). With -Dprompt=text it types the prompt, presses start, confirms the ad
 * dialog and waits for the next screen. With -DsignIn=email it picks the sign-in menu item, answers
 * the sign-in screen with that account and waits for the community user. Lets the app settle, prints
 * the visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        stand_in.ImageApiServer.start();
        // The provider is registered before any activity is built, so the SDK has the application
        // from the start.
        Robolectric.setupContentProvider(GetSocialInitProvider.class);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (System.getProperty("activity") != null) {
            // The property holds a simple class name. It is prefixed with the app package and
            // replaces the launcher component.
            intent.setClassName(RuntimeEnvironment.getApplication(), "in.pelrivan.aisketch." + System.getProperty("activity"));
        }
        Activity activity = launch(intent);
        String prompt = System.getProperty("prompt");
        if (prompt != null) {
            ((EditText) find(activity.getWindow().getDecorView(), EditText.class)).setText(prompt);
            activity.findViewById(R.id.btn_start_ai_magic).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is confirmed only when it is an AlertDialog; otherwise the code goes
            // straight to waiting.
            if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Intent next = null;
            // Up to 600 rounds of idle plus a 50 ms sleep, about 30 s of sleeping. If no activity
            // is started, the original screen stays current.
            for (int i = 0; i < 600 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            if (next != null) {
                activity = launch(next);
            }
        }
        String email = System.getProperty("signIn");
        if (email != null) {
            ((NewHome) activity).topAppBar.getMenu().performIdentifierAction(R.id.email, 0);
            // The sign-in screen is never created. Its result is delivered straight back as
            // RESULT_OK with extras built from the given email.
            Intent signInScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(signInScreen, Activity.RESULT_OK, new Intent().putExtra("email", email)
                    .putExtra("id", "id-" + email).putExtra("idToken", "token-" + email)
                    .putExtra("photoUrl", "https://example.com/" + email + ".png"));
            // Waits up to 200 rounds of 50 ms for a current user that also has an avatar URL.
            for (int i = 0; i < 200 && (GetSocial.getCurrentUser() == null || GetSocial.getCurrentUser().getAvatarUrl() == null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            CurrentUser user = GetSocial.getCurrentUser();
            System.out.println("Community user " + user.getId() + ": identities " + user.getIdentities() + ", avatar " + user.getAvatarUrl());
        }
        // Forty idle rounds, about 2 s, let pending main-thread work run before the texts are
        // printed and the screen is drawn.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // The decor view must already have a size; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written relative to the working directory, so a target directory must exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        stand_in.ImageApiServer.stop();
    }

    static Activity launch(Intent intent) throws Exception {
        // Needs an explicit component on the intent; the named class is created and run through
        // setup before it is returned.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View find(View view, Class<?> type) {
        // Depth-first, in child order; a view that matches is returned itself, before its children
        // are searched.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree. An empty TextView
        // prints its hint in brackets instead.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
