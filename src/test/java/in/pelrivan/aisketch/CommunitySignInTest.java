package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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

@RunWith(RobolectricTestRunner.class)
public class CommunitySignInTest {
    @Before
    public void newStart() {
        Injector.reset();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().f = null;
    }

    @Test
    public void signInLinksTheAccountToACommunityUser() throws Exception {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        Intent signedIn = new Intent().putExtra("email", "ann@example.com").putExtra("id", "g-ann")
                .putExtra("idToken", "id-token-ann").putExtra("photoUrl", "https://example.com/ann.png");

        home.onActivityResult(home.requestCode, Activity.RESULT_OK, signedIn);

        long end = System.currentTimeMillis() + 5000;
        CurrentUser user = null;
        while (System.currentTimeMillis() < end && (user == null || user.getAvatarUrl() == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
            user = GetSocial.getCurrentUser();
        }
        assertEquals("ann@example.com", user.getIdentities().get("username"));
        assertEquals("https://example.com/ann.png", user.getAvatarUrl());
        assertTrue(home.communityItem.isEnabled());
        assertEquals("ann@example.com", home.emailItem.getTitle().toString());
    }
}
