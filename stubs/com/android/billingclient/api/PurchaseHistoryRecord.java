// Stand-in for Play Billing's PurchaseHistoryRecord: a past purchase's JSON and signature.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    /** The purchase's JSON. */
    public final String a;
    /** Its signature. */
    public final String b;

    public PurchaseHistoryRecord(String originalJson, String signature) {
        this.a = originalJson;
        this.b = signature;
    }
}
