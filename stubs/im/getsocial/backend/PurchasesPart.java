// Part of the social SDK's backend stand-in (InMemoryBackend): validates store purchases and keeps the analytics events users report.
package im.getsocial.backend;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.SessionUpdate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PurchasesPart {
    private final InMemoryBackend backend;
    /** Purchase token to when it was first seen: the purchase time of a purchase sent without its JSON. */
    private final Map<String, Long> firstSeen = new HashMap<>();
    /** User id to the analytics events reported. */
    private final Map<String, List<AnalyticsEvent>> events = new HashMap<>();

    PurchasesPart(InMemoryBackend backend) {
        this.backend = backend;
    }

    /**
     * Purchases come as a JSON array of the store's purchase JSON texts with an array of as many
     * signatures, or, validated online, as one product id and its purchase token. Each needs a
     * product id and a token, else all are refused. The answer holds the purchases made after the
     * checkpoint (a purchase time) and, as the new checkpoint, the latest purchase time.
     */
    public synchronized IapValidationResult validateIAP(String token, String purchaseData, String signatureData, String checkpoint, boolean isSubscription, boolean validateOnline) throws ApiException {
        backend.userOf(token);
        IapValidationResult result = new IapValidationResult();
        result.purchases = new ArrayList<>();
        result.checkpoint = checkpoint;
        try {
            JSONArray purchases = validateOnline
                    ? new JSONArray().put(new JSONObject().put("productId", purchaseData).put("purchaseToken", signatureData).toString())
                    : new JSONArray(purchaseData);
            if (!validateOnline && new JSONArray(signatureData).length() != purchases.length()) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Each purchase needs one signature");
            }
            long since = checkpoint == null ? Long.MIN_VALUE : Long.parseLong(checkpoint);
            long latest = since;
            for (int i = 0; i < purchases.length(); i++) {
                JSONObject purchase = new JSONObject(purchases.getString(i));
                JSONArray skus = purchase.optJSONArray("skus");
                String productId = skus == null ? purchase.optString("productId") : skus.optString(0);
                String purchaseToken = purchase.optString("purchaseToken");
                if (productId.isEmpty() || purchaseToken.isEmpty()) {
                    throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Purchase " + i + " has no product id or purchase token");
                }
                long time = purchase.has("purchaseTime") ? purchase.getLong("purchaseTime") : firstSeen.computeIfAbsent(purchaseToken, t -> System.currentTimeMillis());
                if (time > since) {
                    result.purchases.add(new PurchaseData().withProductId(productId));
                    latest = Math.max(latest, time);
                    result.checkpoint = String.valueOf(latest);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Malformed purchases: " + e.getMessage());
        }
        return result;
    }

    public synchronized void trackAnalyticsEvents(String token, SessionUpdate superProperties, List<AnalyticsEvent> list) throws ApiException {
        InMemoryBackend.User user = backend.userOf(token);
        for (AnalyticsEvent event : list) {
            if (event.name == null || event.name.isEmpty()) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "An event needs a name");
            }
        }
        events.computeIfAbsent(user.id, id -> new ArrayList<>()).addAll(list);
    }
}
