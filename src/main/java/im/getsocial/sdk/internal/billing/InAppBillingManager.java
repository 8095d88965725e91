/*
 * Reads product details and purchase history from the com.android.vending billing service through
 * a bound IInAppBillingService, passing results to a PurchaseVerifier. checkPurchaseHistory binds
 * the service on first use, keeping it in service and setting connected, then reads in-app and
 * subscription history; later calls reuse the connection. fetchProductDetails asks the service
 * only for products missing from skuDetailsMap, caches the parsed JSON by productId, then prices
 * and tracks every purchase with cached details. Until service is set, both paths fail with a
 * NullPointerException that is only logged.
 */
package im.getsocial.sdk.internal.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingManager implements BillingCallback {
    public interface HistoryCallback {
        void onConnected();

        void onComplete();
    }

    private final static BigDecimal MICROS_PER_UNIT = new BigDecimal(1000000);
    @Inject
    public Context context;
    private IInAppBillingService service;
    private final PurchaseVerifier purchaseVerifier;
    /**
     * Parsed details keyed by productId; a later lookup of the same product overwrites its entry,
     * and entries are never removed.
     */
    private final Map<String, JSONObject> skuDetailsMap;
    /**
     * Set when the connection is made and cleared when it drops; while true, history is read
     * without binding again.
     */
    private boolean connected;

    // prevents simultaneous purchase history requests; cleared once a request is completed
    private boolean queryInProgress;

    public InAppBillingManager(final PurchaseVerifier purchaseVerifier) {
        Injector.inject(this);
        this.purchaseVerifier = purchaseVerifier;
        skuDetailsMap = new HashMap<>();
    }

    @Override
    public final void checkPurchaseHistory() {
        if (!queryInProgress) {
            queryInProgress = true;

            log().debug("Checking purchase history");
            final HistoryCallback callback = new HistoryCallback() {
                @Override
                public void onConnected() {
                    /* NoOp */
                }

                @Override
                public void onComplete() {
                    readPurchaseHistory(InAppBillingManager.this, "inapp");
                    readPurchaseHistory(InAppBillingManager.this, "subs");
                    queryInProgress = false;
                }
            };

            // With an existing connection, history is read at once on the calling thread.
            if (connected) {
                callback.onComplete();
            } else {
                final ServiceConnection serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(final ComponentName name, final IBinder binder) {
                        service = IInAppBillingService.Stub.asInterface(binder);
                        connected = true;
                        callback.onConnected();
                        callback.onComplete();
                    }

                    @Override
                    public void onServiceDisconnected(final ComponentName name) {
                        service = null;
                        connected = false;
                        queryInProgress = false;
                    }
                };

                // BIND_AUTO_CREATE starts the service if it is not already running.
                final Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Sends each entry's productId and purchaseToken as UTF-8 bytes to the verifier, with true as
     * the last argument. An entry missing either field gives null and a NullPointerException that
     * ends the loop. Later entries are skipped and the caller logs the error.
     */
    private void verifyPurchaseHistory(final List<String> purchaseHistory, final String productType) throws UnsupportedEncodingException, JSONException {
        if (purchaseHistory == null) {
            return;
        }

        for (final String purchaseHistoryJson : purchaseHistory) {
            final JSONObject productJson = new JSONObject(purchaseHistoryJson);
            final String productId = (String) productJson.opt("productId");
            final String productToken = (String) productJson.opt("purchaseToken");
            purchaseVerifier.validateRawPurchases(productId.getBytes("UTF-8"), productToken.getBytes("UTF-8"), productType, true);
        }
    }

    /**
     * The query is sent even when productIds is empty. A nonzero RESPONSE_CODE leaves the cache
     * unchanged, so purchases are still priced from earlier entries. A missing price_amount_micros
     * gives price 0; 4990000 micros gives 4.99.
     */
    private void fetchSkuDetails(final List<String> productIds, final List<PurchaseData> purchases, final String productType, final String realm) {
        try {
            final Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", new ArrayList(productIds));

            final Bundle skuDetails = service.getSkuDetails(3, context.getPackageName(), productType, querySkus);

            final int response = skuDetails.getInt("RESPONSE_CODE");

            log().debug("Getting product details response: " + response);
            if (response == 0) {
                parseSkuDetails(skuDetails.getStringArrayList("DETAILS_LIST"));
            }
            for (PurchaseData purchase : purchases) {
                final JSONObject productDetails = skuDetailsMap.get(purchase.getProductId());
                if (productDetails != null) {
                    final String currencyCode = (String) productDetails.opt("price_currency_code");
                    final String productTitle = (String) productDetails.opt("title");
                    final Number microsPrice = (Number) productDetails.opt("price_amount_micros");
                    float price = 0;
                    if (microsPrice != null) {
                        price = new BigDecimal(microsPrice.longValue()).divide(MICROS_PER_UNIT).floatValue();
                    }

                    purchase = purchase.withPrice(price)
                            .withProductTitle(productTitle)
                            .withPriceCurrency(currencyCode)
                            .withProductType("subs".equalsIgnoreCase(productType) ? PurchaseData.ProductType.SUBSCRIPTION : PurchaseData.ProductType.ITEM);

                    purchaseVerifier.onPurchaseTracked(purchase, productType, realm);
                }
            }
        } catch (final Throwable t) {
            log().debug("Error while getting product details: " + t.getMessage());
            log().error(t);
        }
    }

    /**
     * A null list changes nothing. An entry without productId makes get throw JSONException, which
     * stops parsing and, through the caller's catch, skips pricing.
     */
    private void parseSkuDetails(final List<String> skuDetails) throws JSONException {
        if (skuDetails == null) {
            return;
        }

        for (final String productJson : skuDetails) {
            final JSONObject productDetails = new JSONObject(productJson);
            final String productId = (String) productDetails.get("productId");
            skuDetailsMap.put(productId, productDetails);
        }
    }

    @Override
    public final void fetchProductDetails(final List<PurchaseData> purchases, final String productType, final String realm) {
        final List<String> productIds = new ArrayList<>();

        for (final PurchaseData purchase : purchases) {
            if (!skuDetailsMap.containsKey(purchase.getProductId())) {
                productIds.add(purchase.getProductId());
            }
        }

        fetchSkuDetails(productIds, purchases, productType, realm);
    }

    /**
     * Runs on the calling thread with the bound service. A null service or a nonzero RESPONSE_CODE
     * means nothing is verified, and errors are only logged.
     */
    public static void readPurchaseHistory(final InAppBillingManager manager, final String productType) {
        log().debug("Reading purchase history, product type: " + productType);
        try {
            final Bundle purchaseHistory = manager.service.getPurchaseHistory(6, manager.context.getPackageName(), productType, null,
                    Bundle.EMPTY);
            if (purchaseHistory.getInt("RESPONSE_CODE") == 0) {
                manager.verifyPurchaseHistory(purchaseHistory.getStringArrayList("INAPP_PURCHASE_DATA_LIST"), productType);
            }
        } catch (final Throwable t) {
            log().debug("Error while getting purchase history: " + t);
            log().error(t);
        }
    }

    @Override
    public final void dispose() {
        // empty
    }

    private static final Logger LOG = LoggerFactory.getLogger(InAppBillingManager.class);

    public static Logger log() {
        return LOG;
    }
}
