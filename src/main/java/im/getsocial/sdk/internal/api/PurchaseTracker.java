/*
 * Finds store purchases, sends them for validation, then reports confirmed purchases to analytics
 * while keeping a checkpoint per product type in local storage. checkPurchases, startTracking and
 * setTrackPurchases all gate on isTrackingAvailable, which picks a billing collector once and asks
 * it to read purchase history. Each collector is built with this object as its PurchaseVerifier.
 * validateRawPurchases sends raw data with the stored checkpoint; on success it either saves the
 * returned checkpoint at once or asks the collector for product details. onPurchaseTracked records
 * a purchase and saves the checkpoint, and in-app items and subscriptions keep separate
 * checkpoints.
 */
package im.getsocial.sdk.internal.api;

import android.content.Context;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.iap.impl.settings.IapSettings;
import im.getsocial.sdk.iap.impl.usecase.ValidatePurchasesUseCase;
import im.getsocial.sdk.iap.internal.model.IapValidationParams;
import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.analytics.purchase.PurchaseAnalytics;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.storage.LocalStorage;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.billing.BillingManager;
import im.getsocial.sdk.internal.billing.InAppBillingManager;
import im.getsocial.sdk.internal.billing.BillingCallback;
import im.getsocial.sdk.internal.billing.PurchaseVerifier;

import java.util.List;

public class PurchaseTracker implements PurchaseTrackingService, PurchaseVerifier {
    private static final Logger logger = LoggerFactory.getLogger(PurchaseTracker.class);
    @Inject
    public LocalStorage storage;
    @Inject
    public PurchaseAnalytics analytics;
    @Inject
    public Context context;
    @Inject
    public IapSettings settings;
    @Inject
    public ValidatePurchasesUseCase validatePurchasesUseCase;
    /**
     * Chosen by isTrackingAvailable and then kept; while it is null no collector has been usable,
     * so the choice is tried again on the next check.
     */
    private BillingCallback tracker;
    // -1 means the billing permission was denied
    private static int billingPermission = -1;

    /**
     * Fields marked Inject are filled here, and every method below relies on them being
     * set.
     */
    public PurchaseTracker() {
        Injector.inject(this);
    }

    /**
     * The permission is queried only while billingPermission still holds -1, so a grant (0) is
     * cached in the static field for every instance, while a denial is asked again on the next
     * call. A collector is picked before any result is acted on. The method then returns false at
     * the first failing gate: permission, then collector, then the tracking setting.
     */
    private boolean isTrackingAvailable() {
        if (billingPermission == -1) {
            billingPermission = this.context.checkCallingOrSelfPermission("com.android.vending.BILLING");
        }
        if (this.tracker == null) {
            BillingCallback collector;
            // The Billing Library collector is tried first; the Billing Service is considered only
            // when that check returns false.
            if (isBillingLibraryAvailable()) {
                logger.debug("Using Billing Library to track purchases.");
                collector = new BillingManager(this);
            } else if (isBillingServiceAvailable()) {
                logger.debug("Using Billing Service to track purchases.");
                collector = new InAppBillingManager(this);
            } else {
                logger.debug("None of purchase collectors can be used.");
                collector = null;
            }
            this.tracker = collector;
        }
        if (billingPermission == -1) {
            logger.debug("Purchase tracking is disabled because PackageManager denied permission.");
            return false;
        }
        if (this.tracker == null) {
            logger.debug("Purchase tracking is disabled because there is no available tracker");
            return false;
        }
        if (!this.settings.isTrackingEnabled()) {
            logger.debug("Purchase tracking is not enabled on Dashboard");
            return false;
        }
        return true;
    }

    private static boolean isBillingLibraryAvailable() {
        return true;
    }

    private static boolean isBillingServiceAvailable() {
        try {
            // Probes for the service interface by name at run time; any Throwable, not only
            // ClassNotFoundException, counts as unavailable and is logged.
            Class.forName("com.android.vending.billing.IInAppBillingService");
            return true;
        } catch (Throwable th) {
            logger.debug("Failed to find Billing Service class.");
            logger.error(th);
            return false;
        }
    }

    /**
     * The session's track_purchases setting; tracking starts when it and the store allow it.
     */
    public final void setTrackPurchases(boolean trackPurchases) {
        this.settings.setTrackPurchases(trackPurchases);
        startTracking();
    }

    @Override
    public final void checkPurchases() {
        if (isTrackingAvailable()) {
            this.tracker.checkPurchaseHistory();
        }
    }

    @Override
    public final void startTracking() {
        if (isTrackingAvailable()) {
            this.tracker.checkPurchaseHistory();
        }
    }

    @Override
    public final void validateRawPurchases(byte[] purchaseData, byte[] signatureData, String productType, boolean autoTracked) {
        // The match is case-insensitive and null is not "subs", so "SUBS" reads
        // last_iap_checkpoint_subscription while "inapp" or null reads last_iap_checkpoint;
        // updateCheckpoint picks its key by the same rule.
        String checkpointKey = "subs".equalsIgnoreCase(productType) ? "last_iap_checkpoint_subscription" : "last_iap_checkpoint";
        String checkpoint = this.storage.getString(checkpointKey);
        // On failure only a debug line is logged and the stored checkpoint is left as it was, so
        // the next run sends the same checkpoint again.
        ValidatePurchasesUseCase.execute(IapValidationParams.builder().setCheckpoint(checkpoint)
                        .setPurchaseData(purchaseData).setSignatureData(signatureData)
                        .setSubscription("subs".equalsIgnoreCase(productType)).setAutoTracked(autoTracked).build(),
                result -> onPurchasesValidated(productType, result),
                PurchaseTracker::onValidationFailed);
    }

    private void onPurchasesValidated(final String productType, IapValidationResult validatedPurchases) {
        final List<PurchaseData> list = validatedPurchases.purchases;
        final String checkpoint = validatedPurchases.checkpoint;
        // Nothing reaches onPurchaseTracked on this path, so the returned checkpoint has to be
        // saved here.
        if (list.isEmpty()) {
            logger.debug("No purchase to track");
            updateCheckpoint(productType, checkpoint);
            return;
        }
        String collectorProductType;
        if ("subs".equalsIgnoreCase(productType)) {
            collectorProductType = "subs";
        } else {
            collectorProductType = "inapp";
        }
        // Uses tracker without a null check, so this path needs isTrackingAvailable to have set a
        // collector already; the checkpoint is passed on rather than saved here.
        this.tracker.fetchProductDetails(list, collectorProductType, checkpoint);
    }

    private static void onValidationFailed(GetSocialError getSocialError) {
        logger.debug("Could not validate raw purchases, error: " + getSocialError.getMessage());
    }

    private void updateCheckpoint(String productType, String checkpoint) {
        logger.debug("Updating checkpoint for product type: " + productType);
        String checkpointKey = "last_iap_checkpoint";
        if ("subs".equalsIgnoreCase(productType)) {
            checkpointKey = "last_iap_checkpoint_subscription";
        }
        this.storage.put(checkpointKey, checkpoint);
    }

    @Override
    public final void onPurchaseTracked(PurchaseData purchaseData, String productType, String checkpoint) {
        // Analytics first, then the checkpoint under the key chosen by productType; for example,
        // "subs" updates last_iap_checkpoint_subscription.
        this.analytics.trackPurchase(purchaseData);
        updateCheckpoint(productType, checkpoint);
    }
}
