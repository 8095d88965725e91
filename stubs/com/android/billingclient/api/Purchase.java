// Stand-in for Play Billing's Purchase. Made from its JSON: "purchaseState" (1 purchased),
// "purchaseToken", "skus" (array of product ids), "acknowledged", and any other entries.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** The JSON it was made from. */
    public final String a;
    /** Its signature: none, as this store signs nothing. */
    public final String b = "";
    /** The purchase's JSON. */
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.a = originalJson;
        this.c = new JSONObject(originalJson);
    }

    /** getPurchaseState(). */
    public int a() {
        return c.optInt("purchaseState");
    }

    /** getPurchaseToken(). */
    public String b() {
        return c.optString("purchaseToken", null);
    }

    /** getSkus(). */
    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray array = c.optJSONArray("skus");
        for (int i = 0; array != null && i < array.length(); i++) {
            skus.add(array.optString(i));
        }
        return skus;
    }
}
