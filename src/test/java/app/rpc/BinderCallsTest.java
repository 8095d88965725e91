/*
 * Exercises binder calls in both directions: InterfaceProxy sending a one-way request to a local
 * Binder, and SignInCoordinator receiving a parceled SignInResponse. The coordinator's transact
 * posts the response to its Handler instead of storing it at once, so the test idles the main
 * looper before reading it. Calls with an unhandled code or a foreign interface token are checked
 * as well.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.signin.internal.SignInResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderCallsTest {
    @Test
    public void proxySendsOneWayCallWithInterfaceToken() throws Exception {
        final String[] seen = new String[2];
        final int[] call = new int[2];
        // Fake remote end. enforceInterface throws unless the parcel starts with the
        // "test.IService" token; after that it records the string, the transaction code and the
        // flags it receives.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IService");
                seen[0] = data.readString();
                call[0] = code;
                call[1] = flags;
                return true;
            }
        };
        InterfaceProxy proxy = new InterfaceProxy(remote, "test.IService", 0);
        // The request parcel already holds the interface token, which the fake remote enforces
        // before reading the string.
        Parcel data = proxy.newRequestParcel();
        data.writeString("hello");
        proxy.transactOneWay(5, data);
        assertEquals("hello", seen[0]);
        assertEquals(5, call[0]);
        // A flags value of 1 equals IBinder.FLAG_ONEWAY, so transactOneWay marks the call as
        // one-way.
        assertEquals(1, call[1]);
        assertEquals(remote, proxy.asBinder());
    }

    @Test
    public void signInResponseIsPostedToCoordinatorHandler() throws Exception {
        SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(SignInCoordinator.DESCRIPTOR);
        // A leading 1 precedes the parcelable, as AIDL-style code writes for a non-null typed
        // object, followed by the SignInResponse itself.
        data.writeInt(1);
        new SignInResponse(2, new ConnectionResult(0, "ok")).writeToParcel(data, 0);
        assertTrue(coordinator.transact(8, data, reply, 0));
        // Still null right after transact, because the response is only posted to the main-looper
        // handler.
        assertNull(coordinator.response);
        // Running the queued message delivers the response to the coordinator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, coordinator.response.version);
        assertEquals("ok", coordinator.response.connectionResult.message);
        reply.setDataPosition(0);
        // readException returns normally, so no exception was written into the reply for a handled
        // call.
        reply.readException();

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(SignInCoordinator.DESCRIPTOR);
        // Code 42 is not handled, so transact returns false.
        assertFalse(coordinator.transact(42, unknown, Parcel.obtain(), 0));
        Parcel foreign = Parcel.obtain();
        Parcel foreignReply = Parcel.obtain();
        foreign.writeInterfaceToken("other.IService");
        // With another interface token the call does not throw here. A SecurityException is
        // written into the reply instead, and readException rethrows it.
        coordinator.transact(8, foreign, foreignReply, 0);
        foreignReply.setDataPosition(0);
        assertThrows(SecurityException.class, foreignReply::readException);
    }
}
