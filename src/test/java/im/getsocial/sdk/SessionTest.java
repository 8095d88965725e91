/*
 * Robolectric tests of the SDK session: init, stored credentials, restarts, user resets and
 * current-user listeners. restartSdk only clears in-memory state, so a later init reads the same
 * "getsocial" preferences, and a test can tell a restart, which keeps the user, apart from
 * resetUser or reset, which lead to a different user. Listeners are registered before init, and
 * switchUser is called without init to check the SDK_NOT_INITIALIZED error.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
    }

    @Test
    public void initAuthenticatesAndStoresCredentials() {
        // Before any init, the SDK reports itself uninitialized and has no current user.
        assertFalse(GetSocial.isInitialized());
        assertNull(GetSocial.getCurrentUser());
        boolean[] listened = new boolean[1];
        // Registered before init so the test checks that the listener fires once init completes.
        GetSocial.addOnInitializeListener(() -> listened[0] = true);

        SdkTestSupport.initAndWait("app-session");

        // The listener is called on the main thread, so the test polls the looper until it runs.
        SdkTestSupport.await(() -> listened[0]);
        String userId = GetSocial.getCurrentUser().getId();
        assertNotNull(userId);
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("getsocial", Context.MODE_PRIVATE);
        // Init writes the user id, a password, the app id and a device id into the "getsocial"
        // preferences.
        assertEquals(userId, stored.getString("user_id", null));
        assertNotNull(stored.getString("user_password", null));
        assertEquals("app-session", stored.getString("app_id", null));
        assertNotNull(stored.getString("device_id", null));
    }

    @Test
    public void credentialsSurviveARestart() {
        SdkTestSupport.initAndWait("app-restart");
        String userId = GetSocial.getCurrentUser().getId();

        // Only in-memory state is dropped; the stored credentials remain, so the next init logs in
        // as the same user.
        SdkTestSupport.restartSdk();
        assertFalse(GetSocial.isInitialized());
        SdkTestSupport.initAndWait("app-restart");

        assertEquals(userId, GetSocial.getCurrentUser().getId());
    }

    @Test
    public void resetUserStartsANewUser() {
        SdkTestSupport.initAndWait("app-reset");
        String userId = GetSocial.getCurrentUser().getId();

        SdkTestSupport.Outcome<Void> reset = new SdkTestSupport.Outcome<>();
        GetSocial.resetUser(reset.success(), reset.failure());

        assertEquals("ok", reset.await());
        // resetUser succeeds and leaves the SDK with a different current user.
        assertTrue(!userId.equals(GetSocial.getCurrentUser().getId()));
    }

    @Test
    public void resetForgetsTheUserUntilTheNextInit() {
        SdkTestSupport.initAndWait("app-forget");
        String userId = GetSocial.getCurrentUser().getId();

        SdkTestSupport.Outcome<Void> reset = new SdkTestSupport.Outcome<>();
        GetSocial.reset(reset.success(), reset.failure());

        assertEquals("ok", reset.await());
        // Unlike resetUser, reset leaves the SDK uninitialized and removes the stored user id, so
        // the next init creates a new user.
        assertFalse(GetSocial.isInitialized());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("getsocial", Context.MODE_PRIVATE).getString("user_id", null));
        SdkTestSupport.initAndWait("app-forget");
        assertNotEquals(userId, GetSocial.getCurrentUser().getId());
    }

    @Test
    public void listenersAreToldOfTheNewUser() {
        List<CurrentUser> told = new ArrayList<>();
        // The returned string identifies the listener and is used below to remove it.
        String listener = GetSocial.addOnCurrentUserChangedListener(told::add);

        SdkTestSupport.initAndWait("app-listeners");

        SdkTestSupport.await(() -> !told.isEmpty());
        // The last user the listener received is the current one after init.
        assertEquals(GetSocial.getCurrentUser().getId(), told.get(told.size() - 1).getId());
        // Removing a registered listener by its id returns true.
        assertTrue(GetSocial.removeOnUserChangedListener(listener));
    }

    @Test
    public void switchUserBeforeInitFails() {
        SdkTestSupport.Outcome<Void> switched = new SdkTestSupport.Outcome<>();
        // Called without any init, so it must fail with SDK_NOT_INITIALIZED.
        GetSocial.switchUser(Identity.custom("username", "a", "t"), switched.success(), switched.failure());

        assertEquals(ErrorCode.SDK_NOT_INITIALIZED, ((GetSocialError) switched.await()).getCode());
    }
}
