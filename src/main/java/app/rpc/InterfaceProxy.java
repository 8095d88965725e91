/*
 * Client-side binder proxy. newRequestParcel starts a request that carries the interface
 * descriptor, the caller writes its arguments into it, and transactOneWay sends it to the remote
 * binder without waiting for a reply and then frees it.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class InterfaceProxy implements IInterface {
    public final int type;
    public final IBinder remote;
    public final String descriptor;

    public InterfaceProxy(IBinder remote, String descriptor, int type) {
        this.type = type;
        if (type != 1) {
            this.remote = remote;
            this.descriptor = descriptor;
        } else {
            this.remote = remote;
            this.descriptor = descriptor;
        }
    }

    public Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // Writing the token first lets the receiving side's enforceInterface check match this
        // descriptor before it reads any argument.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Sends the call one-way (flag 1) and always recycles the parcel.
    public void transactOneWay(int code, Parcel data) {
        try {
            try {
                // No reply parcel is passed, so the call returns without any result from the
                // remote side.
                this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled even when transact throws, so callers must not touch it
                // after this call.
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.type != 0 ? this.remote : this.remote;
    }

    // Rethrows any throwable unchecked, so callers need no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
