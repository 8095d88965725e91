// Stand-in for Mobile Ads' internal request data.
package com.google.android.gms.ads.internal.client;

public class AdRequestData {
}
