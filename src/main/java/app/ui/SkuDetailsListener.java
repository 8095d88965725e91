/*
 * Handles a product details reply. When at least one entry arrives, only the first is wrapped in a
 * one-item list and set on an f_2.a_2 builder's field a. The built f_2 params are passed with
 * home.activity to home.billingClient.b. An empty list does nothing.
 */
package app.ui;

import e2.f_2;
import e2.g_2;
import e2.k_2;

import com.android.billingclient.api.SkuDetails;

import in.pelrivan.aisketch.NewHome;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsListener implements k_2 {
    public final NewHome home;

    public SkuDetailsListener(NewHome homeFirst) {
        this.home = homeFirst;
    }
    @Override
    public void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> skuDetailsList) {
        com.android.billingclient.api.SkuDetails skuDetails;
        if (skuDetailsList.size() > 0) {
            f_2.a_2 builder = new f_2.a_2();
            skuDetails = skuDetailsList.get(0);
            ArrayList arrayList = new ArrayList();
            arrayList.add(skuDetails);
            builder.a = arrayList;
            f_2 params = builder.a();

            home.billingClient.b(home.activity, params);
        }
    }
}
