// Stand-in for Google sign-in's GoogleSignInAccount (parcelable); keeps the accounts the
// sign-in stand-in (GoogleSignIn.getSignedInAccountFromIntent) issued, so that FirebaseAuth can take only their ID tokens.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount implements Parcelable {
    private static final Map<String, GoogleSignInAccount> ISSUED = new HashMap<>();

    /** ID token. */
    public final String idToken;
    /** Account id. */
    public final String id;
    public final String email;
    public final Uri photoUrl;

    GoogleSignInAccount(String idToken, String id, String email, Uri photoUrl) {
        this.idToken = idToken;
        this.id = id;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    static synchronized void issue(GoogleSignInAccount account) {
        ISSUED.put(account.idToken, account);
    }

    /** The account that was issued this ID token, or null. */
    public static synchronized GoogleSignInAccount issued(String idToken) {
        return ISSUED.get(idToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(idToken);
        out.writeString(id);
        out.writeString(email);
        out.writeParcelable(photoUrl, flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(),
                    in.readParcelable(Uri.class.getClassLoader(), Uri.class));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
