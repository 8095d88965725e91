/*
 * Adapts the billing library's product-details callback: the result it receives is wrapped in a
 * BillingResult and passed, with the details list unchanged, to the subclass's onResponse.
 */
package im.getsocial.sdk.internal.billing.client;

import com.android.billingclient.api.SkuDetails;

import e2.g_2;
import e2.k_2;

import java.util.List;

/**
 * Receives the store's product details with the SDK's billing result.
 */
public abstract class SkuDetailsListener implements k_2 {
    @Override
    public void onSkuDetailsResponse(g_2 result, List<SkuDetails> skuDetailsList) {
        onResponse(new BillingResult(result), skuDetailsList);
    }

    public abstract void onResponse(BillingResult response, List<SkuDetails> skuDetailsList);
}
