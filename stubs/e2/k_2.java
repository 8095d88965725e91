// Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated e2.k_2).
package e2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface k_2 {
    void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
