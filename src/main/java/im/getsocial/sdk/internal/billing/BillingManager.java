/*
 * Looks up product details and purchase history through a billing client and passes the results to
 * a PurchaseVerifier. Every request goes through startSetup. startSetup stores a Runnable in
 * pendingSetup and either runs it at once or builds a new client whose SetupListener later runs
 * it. ProductDetailsTask and PurchaseHistoryTask are those runnables, reaching the private map,
 * client and runnable through the static accessors. Cached details in skuDetailsMap price
 * purchases, and history results go to validatePurchases.
 */
package im.getsocial.sdk.internal.billing;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import e2.c_2;
import e2.d_2;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.billing.client.PurchasesUpdatedAdapter;
import im.getsocial.sdk.internal.billing.client.SignedPurchase;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BillingManager implements BillingCallback {
    public interface PurchaseHistoryCallback {
        void onComplete();
    }

    /**
     * Dividing price_amount_micros by one million gives the price in currency units; because the
     * divisor is a power of ten, BigDecimal.divide always ends exactly and does not throw.
     */
    private final static BigDecimal MICROS_PER_UNIT = new BigDecimal(1000000);
    @Inject
    public Context context;
    private final PurchaseVerifier purchaseVerifier;
    /**
     * Product details keyed by product id, filled by ProductDetailsListener and never removed, so
     * a cached product is not requested again.
     */
    private final Map<String, SkuDetails> skuDetailsMap;
    private c_2 billingClient;
    /**
     * Each startSetup call overwrites this, and running it does not clear it.
     */
    private Runnable pendingSetup;

    public BillingManager(final PurchaseVerifier purchaseVerifier) {
        Injector.inject(this);
        this.purchaseVerifier = purchaseVerifier;
        skuDetailsMap = new HashMap<>();
    }

    public static Map<String, SkuDetails> getSkuDetailsMap(final BillingManager manager) {
        return manager.skuDetailsMap;
    }

    public static c_2 getBillingClient(final BillingManager manager) {
        return manager.billingClient;
    }

    public static void runPendingSetup(final BillingManager manager) {
        manager.runPendingSetup();
    }

    /**
     * Prices each purchase from its cached details, so 1990000 micros becomes 1.99, and then
     * reports it to the verifier. Purchases with no cached details are skipped. An exception ends
     * the loop, so later purchases are not tracked.
     */
    private void applyProductDetails(final List<PurchaseData> purchases, final String productType, final String realm) {
        try {
            for (PurchaseData purchase : purchases) {
                final SkuDetails productDetails = skuDetailsMap.get(purchase.getProductId());

                if (productDetails != null) {
                    final long microsPrice = productDetails.b.optLong("price_amount_micros");
                    // A productType equal to "subs", ignoring case, marks a subscription; any
                    // other value, null included, marks an item.
                    purchase.withPrice(new BigDecimal(microsPrice).divide(MICROS_PER_UNIT).floatValue())
                            .withProductTitle(productDetails.b.optString("title"))
                            .withPriceCurrency(productDetails.b.optString("price_currency_code"))
                            .withProductType("subs".equalsIgnoreCase(productType) ? PurchaseData.ProductType.SUBSCRIPTION : PurchaseData.ProductType.ITEM);

                    purchaseVerifier.onPurchaseTracked(purchase, productType, realm);
                }
            }
        } catch (final Throwable t) {
            log().debug("Error while updating purchases with product details.");
            log().error(t);
        }
    }

    /**
     * With forceSetup false and an existing client, the runnable runs now. Otherwise a new client
     * is built and the runnable runs only when SetupListener reports that setup finished. A
     * failure here, such as a missing context, leaves the runnable stored but not run.
     */
    private void startSetup(final boolean forceSetup, final Runnable runnable) {
        log().debug("Setup billing thread, forced: " + forceSetup);
        this.pendingSetup = runnable;

        // setup already done
        if (billingClient != null && forceSetup == false) {
            runPendingSetup();

            return;
        }

        // prepare a Looper for this thread if it has none
        try {
            // Looper.prepare throws if the thread already has a Looper, hence the check.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            final Context appContext = context;
            if (appContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new d_2(true, appContext, new PurchasesUpdatedAdapter());
            billingClient.f(new SetupListener(this));
        } catch (final Throwable t) {
            log().debug("Could not start BillingClient.");
            log().error(t);
        }
    }

    private void runPendingSetup() {
        if (pendingSetup != null) {
            log().debug("Calling cached runnable");
            pendingSetup.run();
        }
    }

    @Override
    public final void fetchProductDetails(final List<PurchaseData> purchases, final String productType, final String realm) {
        final List skuList = new ArrayList();

        for (final PurchaseData purchase : purchases) {
            if (!skuDetailsMap.containsKey(purchase.getProductId())) {
                skuList.add(purchase.getProductId());
            }
        }

        try {
            log().debug("Getting product details of " + skuList);
            if (skuList.isEmpty()) {
                applyProductDetails(purchases, productType, realm);
            } else {
                startSetup(true, new ProductDetailsTask(this, productType, skuList));
            }
        } catch (final Throwable t) {
            log().debug("Error while fetching product details.");
            log().error(t);
        }
    }

    @Override
    public final void checkPurchaseHistory() {
        log().debug("Checking purchase history");
        startSetup(false,
                new Runnable() {
                    @Override
                    public void run() {
                        readPurchaseHistory(BillingManager.this, "subs", null);
                        readPurchaseHistory(BillingManager.this, "inapp", null);
                    }
                }
        );
    }

    /**
     * Always forces a new client, replacing billingClient and pendingSetup before
     * PurchaseHistoryTask runs.
     */
    public static void readPurchaseHistory(final BillingManager manager, final String productType, final PurchaseHistoryCallback callback) {
        try {
            log().debug("Reading purchase history, product type: " + productType);
            manager.startSetup(true, new PurchaseHistoryTask(manager, productType, callback));
        } catch (final Throwable t) {
            log().debug("Error while reading purchase history.");
            log().error(t);
        }
    }

    /**
     * Splits signed purchases into matching lists of JSON bodies and signatures, so index i in one
     * array pairs with index i in the other. Both are sent to the verifier as UTF-8 JSON arrays
     * with false as the last argument. An empty history sends nothing.
     */
    public static void validatePurchases(final BillingManager manager, final List purchaseHistory, final String productType) {
        try {
            final List<String> jsonStrings = new ArrayList<>();
            final List<String> signatureStrings = new ArrayList<>();

            for (final SignedPurchase purchase : (List<SignedPurchase>) purchaseHistory) {
                jsonStrings.add(purchase._json);
                signatureStrings.add(purchase._signature);
            }

            if (!jsonStrings.isEmpty() && jsonStrings.size() == signatureStrings.size()) {
                final JSONArray jsonsArray = new JSONArray(jsonStrings);
                final JSONArray signatureArray = new JSONArray(signatureStrings);

                manager.purchaseVerifier.validateRawPurchases(jsonsArray.toString().getBytes("UTF-8"), signatureArray.toString().getBytes("UTF-8"), productType, false);
            }
        } catch (final Throwable t) {
            log().debug("Error while validating purchases.");
            log().error(t);
        }
    }

    @Override
    public final void dispose() {
        // empty
    }

    private static final Logger LOG = LoggerFactory.getLogger(BillingManager.class);

    public static Logger log() {
        return LOG;
    }
}
