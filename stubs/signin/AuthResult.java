// Stand-in for Play services' sign-in auth account result (a version and a result code, parcelable).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthResult implements Parcelable {
    public final int version;
    public final int resultCode;

    public AuthResult(int version, int resultCode) {
        this.version = version;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(version);
        out.writeInt(resultCode);
    }

    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult(in.readInt(), in.readInt());
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };
}
