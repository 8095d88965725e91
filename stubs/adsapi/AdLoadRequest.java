// Stand-in for Mobile Ads' AdRequest base, under the readable name the code uses (adsapi.AdLoadRequest).
package adsapi;

import adsclient.AdRequestData;

public class AdLoadRequest {
    public final AdRequestData data;

    public AdLoadRequest(AdRequestData data) {
        this.data = data;
    }
}
