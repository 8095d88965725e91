/*
 * Tests the internal request path below the public API, and two payload converters. Setup
 * initialises the SDK and opens a Transport named "getUsersById" from the injected
 * ConnectionFactory. CallDispatcher sends a request through that transport in the ApiClient's
 * session, while DispatchCallable sends a hand-built request as it stands, so its session is taken
 * as given. ErrorConverter.ONE turns a UserPayload into a User, and ErrorConverter.ZERO turns a
 * video attachment into its URL.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.converters.ErrorConverter;
import im.getsocial.sdk.internal.api.CallDispatcher;
import im.getsocial.sdk.internal.api.DispatchCallable;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.core.rpc.connection.ConnectionFactory;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.Transport;
import im.getsocial.sdk.internal.hades.model.UsersByIdRequest;
import im.getsocial.sdk.internal.hades.model.UsersByIdResponse;
import im.getsocial.sdk.internal.network.payload.UserPayload;
import im.getsocial.sdk.media.MediaAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DispatchAndConvertTest {
    private Transport transport;

    @Before
    public void start() throws Exception {
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait("app-dispatch");
        transport = Injector.get(ConnectionFactory.class).connect("getUsersById");
    }

    @Test
    public void dispatchedCallRunsInTheClientsSession() throws Exception {
        String userId = GetSocial.getCurrentUser().getId();
        // One known id and the unknown "nobody" are asked for; only the known user comes back, so
        // the answer holds 1 entry.
        CallDispatcher call = new CallDispatcher(Injector.get(ApiClient.class), new UserIdList(null, Arrays.asList(userId, "nobody")));

        UsersByIdResponse answer = (UsersByIdResponse) call.call(transport);

        assertEquals(1, answer.users.size());
        assertEquals(userId, answer.users.get(0).getId());
    }

    @Test
    public void backendErrorReachesTheCallerOfTheDispatch() {
        UsersByIdRequest request = new UsersByIdRequest();
        // A made-up session is sent unchanged, and the backend refuses it with
        // SDK_NOT_INITIALIZED, thrown as an ApiException from call.
        request.session = "expired";
        request.ids = Collections.singletonList(GetSocial.getCurrentUser().getId());

        ApiException error = assertThrows(ApiException.class, () -> new DispatchCallable(request).call(transport));

        assertEquals(ErrorCode.SDK_NOT_INITIALIZED, error.code);
    }

    @Test
    public void referencesConvertToSdkValues() {
        UserPayload reference = new UserPayload();
        reference.id = "u1";
        reference.displayName = "Ann";

        // The id and display name of the payload carry over to the User unchanged.
        User user = (User) ErrorConverter.ONE.call(reference);

        assertEquals("u1", user.getId());
        assertEquals("Ann", user.getDisplayName());
        // For an attachment built from a video URL the converter returns that URL as given.
        assertEquals("https://media/v.mp4", ErrorConverter.ZERO.call(MediaAttachment.videoUrl("https://media/v.mp4")));
    }
}
