// Stand-in for Mobile Ads' AdRequest and its Builder.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.AdRequestData;

public class AdRequest {
    public final AdRequestData data;

    public AdRequest(Builder builder) {
        data = new AdRequestData();
    }

    public static class Builder {
    }
}
