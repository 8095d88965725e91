// Stand-in for Mobile Ads' internal rewarded-ad holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.RewardedAdService;

public class RewardedAdHolder {
    public final Context context;
    public final String adUnitId;
    public final RewardedAdService service;

    public RewardedAdHolder(Context context, String adUnitId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
        this.service = new RewardedAdService(adUnitId);
    }
}
