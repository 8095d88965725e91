// Stand-in for Play services' sign-in response (a version and its connection result, parcelable).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.rpc.ParcelReader;

import common.ConnectionInfo;

public final class SignInResponse implements Parcelable {
    public final int version;
    public final ConnectionInfo connectionInfo;

    public SignInResponse(int version, ConnectionInfo connectionInfo) {
        this.version = version;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(version);
        if (connectionInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            connectionInfo.writeToParcel(out, flags);
        }
    }

    public static final Creator<SignInResponse> CREATOR = new Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(in.readInt(), ParcelReader.readParcelable(in, ConnectionInfo.CREATOR));
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
