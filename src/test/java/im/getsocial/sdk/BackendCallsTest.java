/*
 * Runs ApiClient calls against the SDK's test backend after a fresh restart for each test. A call
 * within a live session returns the current user. A session token overwritten with "expired" is
 * renewed, and the call still succeeds. Calls made before init, with no active network, or for a
 * topic the backend lacks end in error codes instead of results.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.core.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
    }

    @Test
    public void callReachesTheBackendInTheSession() {
        SdkTestSupport.initAndWait("app-calls");
        String userId = GetSocial.getCurrentUser().getId();

        // The returned AsyncResult is read straight away, with no waiting or callback.
        AsyncResult<PrivateUser> user = Injector.get(ApiClient.class).getPrivateUser(userId);

        assertTrue(user.isSuccess());
        assertEquals(userId, user.getValue().getId());
    }

    @Test
    public void expiredSessionIsRenewedAndTheCallRepeated() {
        SdkTestSupport.initAndWait("app-expired");
        String userId = GetSocial.getCurrentUser().getId();
        AppState state = Injector.get(AppState.class);
        // Overwrites the session token in the shared AppState, so the next call goes out with a
        // token the backend no longer accepts.
        state.setSession("expired");

        AsyncResult<PrivateUser> user = Injector.get(ApiClient.class).getPrivateUser(userId);

        assertTrue(user.isSuccess());
        assertEquals(userId, user.getValue().getId());
        // The same AppState instance now holds a renewed token in place of the expired one.
        assertNotEquals("expired", state.getSession());
    }

    @Test
    public void callBeforeInitFails() {
        // initAndWait is never called here, so the client has no session to use.
        AsyncResult<PrivateUser> user = Injector.get(ApiClient.class).getPrivateUser("someone");

        assertEquals(ErrorCode.SDK_NOT_INITIALIZED, user.getError().getCode());
    }

    @Test
    public void callWithoutInternetFails() {
        SdkTestSupport.initAndWait("app-offline");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the client treat the device as offline before any request is
        // sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AsyncResult<PrivateUser> user = Injector.get(ApiClient.class).getPrivateUser(GetSocial.getCurrentUser().getId());

        assertEquals(702, user.getError().getCode());
    }

    @Test
    public void callTheBackendDoesNotAnswerFails() {
        SdkTestSupport.initAndWait("app-unknown");

        // The app "app-unknown" has no topic "news", so the result is a NOT_FOUND failure.
        AsyncResult<?> topic = Injector.get(ApiClient.class).getTopic("news");

        assertFalse(topic.isSuccess());
        assertEquals(ErrorCode.NOT_FOUND, topic.getError().getCode());
    }
}
