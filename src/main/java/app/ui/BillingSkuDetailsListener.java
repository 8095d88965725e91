/*
 * Play Billing SKU-details callback: when at least one SKU comes back, it wraps the first one in a
 * single-item list and builds flow params from it. It then passes those params, with the activity,
 * to billingHelper.b.
 */
package app.ui;

import com.android.billingclient.api.SkuDetails;

import in.pelrivan.aisketch.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the purchase flow for the first SKU returned by Google Play Billing.
 */
public class BillingSkuDetailsListener implements e2.k_2 {
        public final MainActivity activity;
        public BillingSkuDetailsListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onSkuDetailsResponse(e2.g_2 billingResult, List<SkuDetails> skuDetailsList) {
            // An empty result does nothing, and any SKUs after the first are ignored.
            if (skuDetailsList.size() > 0) {
                e2.f_2.a_2 flowParamsBuilder = new e2.f_2.a_2();
                SkuDetails skuDetails = skuDetailsList.get(0);
                ArrayList<SkuDetails> skuDetailsList1 = new ArrayList<>();
                skuDetailsList1.add(skuDetails);

                flowParamsBuilder.a = skuDetailsList1;
                e2.f_2 flowParams = flowParamsBuilder.a();
                activity.billingHelper.b(activity.activity, flowParams);
            }
        }
    }
