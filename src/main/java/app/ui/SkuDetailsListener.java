package app.ui;

import billing.PurchaseParams;
import billing.QueryResult;
import billing.SkuQueryListener;

import com.android.billingclient.api.SkuDetails;

import in.pelrivan.aisketch.NewHome;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsListener implements SkuQueryListener {
    public final NewHome home;

    public SkuDetailsListener(NewHome homeFirst) {
        this.home = homeFirst;
    }
    @Override
    public void onSkuDetailsResponse(QueryResult billingResult, List<SkuDetails> skuDetailsList) {
        com.android.billingclient.api.SkuDetails skuDetails;
        if (skuDetailsList.size() > 0) {
            PurchaseParams.Builder builder = new PurchaseParams.Builder();
            skuDetails = skuDetailsList.get(0);
            ArrayList arrayList = new ArrayList();
            arrayList.add(skuDetails);
            builder.skuDetailsList = arrayList;
            PurchaseParams params = builder.build();

            home.billingClient.launchPurchase(home.activity, params);
        }
    }
}
