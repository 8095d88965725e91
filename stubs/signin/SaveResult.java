// Stand-in for Play services' sign-in save result (granted scopes and a token, parcelable).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SaveResult implements Parcelable {
    public final List<String> grantedScopes;
    public final String token;

    public SaveResult(List<String> grantedScopes, String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(grantedScopes);
        out.writeString(token);
    }

    public static final Creator<SaveResult> CREATOR = new Creator<SaveResult>() {
        @Override
        public SaveResult createFromParcel(Parcel in) {
            return new SaveResult(in.createStringArrayList(), in.readString());
        }

        @Override
        public SaveResult[] newArray(int size) {
            return new SaveResult[size];
        }
    };
}
