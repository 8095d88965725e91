/*
 * Receives sign-in callback transactions from a remote process. onTransact lets Binder handle
 * system codes and checks the interface descriptor on ordinary codes. It then reads the
 * parcelables for codes 3, 4, 6, 7, 8 and 9. Only code 8 acts on what it reads, posting a
 * SignInResponseRunnable to the coordinator's handler; the other codes read and drop their values
 * but still report success.
 */
package app.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.ISignInCallbacks;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInResponse;

import callbacks.SignInResponseRunnable;

// Binder-based stub for a remote callback/result service.
public class ServiceStub extends Binder implements IInterface {

    public ServiceStub(String descriptor) {
        // Registers this binder under the descriptor, so getInterfaceDescriptor returns the value
        // that enforceInterface checks incoming ordinary calls against.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are Binder system codes. When Binder's own handling
        // declines one, it falls through to the switch, which has no case for it and returns
        // false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        // This cast runs for every code, so a subclass that is not also ISignInCallbacks throws
        // ClassCastException here.
        ISignInCallbacks callbacks = (ISignInCallbacks) this;
        boolean handled = true;

        switch (code) {
            case 3: {
                ConnectionResult connectionResult = ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                AuthAccountResult authAccountResult = ParcelReader.readParcelable(data, AuthAccountResult.CREATOR);
                break;
            }
            case 4: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse response = ParcelReader.readParcelable(data, SignInResponse.CREATOR);
                // Code 8 needs the object to be a SignInCoordinator, not just ISignInCallbacks.
                // The response is posted to that coordinator's handler, so the work runs on the
                // handler's thread rather than the binder thread.
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                coordinator.handler.post(new SignInResponseRunnable(coordinator, response));
                break;
            }
            case 9: {
                RecordConsentByConsentResultResponse consentResponse = ParcelReader.readParcelable(data, RecordConsentByConsentResultResponse.CREATOR);
                break;
            }
            // Codes 1, 2 and 5 land here along with unknown ones, so they get false and no reply
            // is written.
            default:
                handled = false;
        }

        if (handled) {
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
