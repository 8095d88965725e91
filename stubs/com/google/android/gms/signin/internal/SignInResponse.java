// Stand-in for Play services' SignInResponse (a version and its connection result, parcelable).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.rpc.ParcelReader;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResponse implements Parcelable {
    public final int version;
    public final ConnectionResult connectionResult;

    public SignInResponse(int version, ConnectionResult connectionResult) {
        this.version = version;
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(version);
        // A 0/1 null flag, then the result's fields; Play services' class writes tagged
        // safe-parcel fields and also a resolve-account response.
        if (connectionResult == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            connectionResult.writeToParcel(out, flags);
        }
    }

    public static final Creator<SignInResponse> CREATOR = new Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(in.readInt(), ParcelReader.readParcelable(in, ConnectionResult.CREATOR));
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
