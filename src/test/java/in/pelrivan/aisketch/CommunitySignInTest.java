/*
 * Robolectric tests that signing in from the app bar menu links the account to a GetSocial
 * community user and enables the display-name item, on both NewHome and MainActivity.
 * signInFromTheMenu checks that the name item starts disabled, triggers the account item, feeds a
 * RESULT_OK intent back as the result of the started screen and waits for the community user.
 * changeTheName then checks that the item is enabled and sets the name through its dialog.
 */
package in.pelrivan.aisketch;

import static im.getsocial.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.api.inject.Injector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunitySignInTest {
    @Before
    public void newStart() {
        // Gives each test a fresh injector.
        Injector.reset();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().currentUser = null;
    }

    /** Signs in from the menu's account item, answering the sign-in screen with ann's account. */
    private static void signInFromTheMenu(Activity activity, Menu menu) throws InterruptedException {
        // Checking before the sign-in shows that the sign-in is what enables the name item.
        assertFalse(menu.findItem(R.id.name).isEnabled());
        menu.performIdentifierAction(R.id.email, 0);
        Intent signedIn = new Intent().putExtra("email", "ann@example.com").putExtra("id", "g-ann")
                .putExtra("idToken", "id-token-ann").putExtra("photoUrl", "https://example.com/ann.png");
        // Whatever activity the account item started is answered at once with RESULT_OK and the
        // account extras.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, signedIn);
        // Waits for the avatar URL as well as the user, so the photo has been applied before the
        // test goes on.
        await(() -> GetSocial.getCurrentUser() != null && GetSocial.getCurrentUser().getAvatarUrl() != null);
    }

    /** Display name, enabled by the sign-in, changes the community user's name. */
    private static void changeTheName(Menu menu, String name) throws InterruptedException {
        assertTrue(menu.findItem(R.id.name).isEnabled());
        menu.performIdentifierAction(R.id.name, 0);
        // The dialog's focused view is taken as the name field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCurrentFocus()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends only when the community user's display name equals the typed text.
        await(() -> name.equals(GetSocial.getCurrentUser().getDisplayName()));
    }

    @Test
    public void signInLinksTheAccountToACommunityUserAndEnablesTheName() throws Exception {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        signInFromTheMenu(home, home.topAppBar.getMenu());

        CurrentUser user = GetSocial.getCurrentUser();
        // The email is expected as the username identity, and the photo URL as the avatar.
        assertEquals("ann@example.com", user.getIdentities().get("username"));
        assertEquals("https://example.com/ann.png", user.getAvatarUrl());
        assertTrue(home.communityItem.isEnabled());
        // After sign-in, the account item's title shows the signed-in email.
        assertEquals("ann@example.com", home.emailItem.getTitle().toString());
        changeTheName(home.topAppBar.getMenu(), "Ann of Home");
    }

    @Test
    public void editorSignInEnablesTheName() throws Exception {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The editor's app bar is looked up by id and cast to android.widget.Toolbar to reach its
        // menu.
        Menu menu = ((Toolbar) editor.findViewById(R.id.topAppBar)).getMenu();
        signInFromTheMenu(editor, menu);
        changeTheName(menu, "Ann of the Editor");
    }
}
