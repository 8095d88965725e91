// Stand-in for Play services' RecordConsentByConsentResultResponse (granted scopes and a token, parcelable).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class RecordConsentByConsentResultResponse implements Parcelable {
    public final List<String> grantedScopes;
    public final String token;

    public RecordConsentByConsentResultResponse(List<String> grantedScopes, String token) {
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

    public static final Creator<RecordConsentByConsentResultResponse> CREATOR = new Creator<RecordConsentByConsentResultResponse>() {
        @Override
        public RecordConsentByConsentResultResponse createFromParcel(Parcel in) {
            return new RecordConsentByConsentResultResponse(in.createStringArrayList(), in.readString());
        }

        @Override
        public RecordConsentByConsentResultResponse[] newArray(int size) {
            return new RecordConsentByConsentResultResponse[size];
        }
    };
}
