// Stand-in for Mobile Ads' AdRequest (obfuscated v2.e_2) and its Builder (e_2.a_2).
package v2;

import adsapi.AdLoadRequest;
import adsclient.AdRequestData;

public class e_2 extends AdLoadRequest {
    public e_2(a_2 builder) {
        super(new AdRequestData());
    }

    public static class a_2 {
    }
}
