// Stand-in for the Play Store's in-app billing service (AIDL IInAppBillingService): it answers unpaid,
// with details of the asked products and an empty purchase history.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public interface IInAppBillingService {
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extras);

    class Stub implements IInAppBillingService {
        /**
         * Ignores the binder and returns a new local object, where the AIDL stub would give a
         * proxy that calls the Play Store over the binder.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new Stub();
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            ArrayList<String> details = new ArrayList<>();
            try {
                for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
                    details.add(new JSONObject().put("productId", sku).put("type", type).toString());
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            return answer;
        }
    }
}
