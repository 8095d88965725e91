// Stand-in for Mobile Ads' internal request-parcel factory.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import java.util.Objects;

public final class AdRequestParcelFactory {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    private AdRequestParcelFactory() {
    }

    /** The request as sent to the service for this context. */
    public AdRequestData create(Context context, AdRequestData data) {
        Objects.requireNonNull(context, "Context cannot be null.");
        return data;
    }
}
