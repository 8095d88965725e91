// Stand-in for Play services' AuthAccountResult (a version and a connection result code, parcelable).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthAccountResult implements Parcelable {
    public final int version;
    public final int connectionResultCode;

    public AuthAccountResult(int version, int connectionResultCode) {
        this.version = version;
        this.connectionResultCode = connectionResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Bare ints in order, unlike Play services' class, which writes tagged safe-parcel fields.
        out.writeInt(version);
        out.writeInt(connectionResultCode);
    }

    public static final Creator<AuthAccountResult> CREATOR = new Creator<AuthAccountResult>() {
        @Override
        public AuthAccountResult createFromParcel(Parcel in) {
            return new AuthAccountResult(in.readInt(), in.readInt());
        }

        @Override
        public AuthAccountResult[] newArray(int size) {
            return new AuthAccountResult[size];
        }
    };
}
