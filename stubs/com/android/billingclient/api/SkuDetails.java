// Stand-in for Play Billing's SkuDetails, made from its JSON ("productId", "type").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** Its JSON. */
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }

    /** getSku(). */
    public String a() {
        return b.optString("productId");
    }
}
