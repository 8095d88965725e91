package im.getsocial.sdk.internal.api;

import android.content.Context;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.iap.impl.model.RawPurchasesRequest;
import im.getsocial.sdk.iap.impl.model.ValidatedPurchases;
import im.getsocial.sdk.iap.impl.settings.IapSettings;
import im.getsocial.sdk.iap.impl.usecase.ValidatePurchasesUseCase;
import im.getsocial.sdk.internal.analytics.purchase.PurchaseAnalytics;
import im.getsocial.sdk.internal.core.inject.DependencyInjector;
import im.getsocial.sdk.internal.core.inject.InjectDependency;
import im.getsocial.sdk.internal.core.log.SdkLogger;
import im.getsocial.sdk.internal.core.log.SdkLoggerFactory;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.internal.billing.BillingManager;
import im.getsocial.sdk.internal.billing.InAppBillingManager;
import im.getsocial.sdk.internal.purchases.PurchaseCollector;
import im.getsocial.sdk.internal.billing.PurchaseVerifier;

import java.util.List;

/**
 * Picks a purchase collector, allows tracking only when permission, collector and settings all
 * permit it, and keeps separate server checkpoints for subscriptions and in-app products.
 */
public class PurchaseTracker implements PurchaseTrackingService, PurchaseVerifier {
    private static final SdkLogger logger = SdkLoggerFactory.create(PurchaseTracker.class);
    @InjectDependency
    public KeyValueStorage storage;
    @InjectDependency
    public PurchaseAnalytics analytics;
    @InjectDependency
    public Context context;
    @InjectDependency
    public IapSettings settings;
    @InjectDependency
    public ValidatePurchasesUseCase validatePurchasesUseCase;
    private PurchaseCollector tracker;
    // -1 means the billing permission was denied
    private static int billingPermission = -1;

    /**
     * Fields marked InjectDependency are filled here, and every method below relies on them being
     * set.
     */
    public PurchaseTracker() {
        DependencyInjector.inject(this);
    }

    /**
     * Runs again on every checkPurchases and startTracking call. billingPermission is static and
     * shared by all instances: it is -1 (PackageManager.PERMISSION_DENIED) until a check returns 0
     * (granted), and the check repeats while it stays -1. The collector is picked again only while
     * none has been set for this instance.
     */
    private boolean isTrackingAvailable() {
        if (billingPermission == -1) {
            billingPermission = this.context.checkCallingOrSelfPermission("com.android.vending.BILLING");
        }
        if (this.tracker == null) {
            PurchaseCollector collector;
            if (isBillingLibraryAvailable()) {
                logger.log("Using Billing Library to track purchases.");
                collector = new BillingManager(this);
            } else if (isBillingServiceAvailable()) {
                logger.log("Using Billing Service to track purchases.");
                collector = new InAppBillingManager(this);
            } else {
                logger.log("None of purchase collectors can be used.");
                collector = null;
            }
            this.tracker = collector;
        }
        // This check comes after the collector is picked, so a denied permission still leaves
        // tracker set for the next call.
        if (billingPermission == -1) {
            logger.log("Purchase tracking is disabled because PackageManager denied permission.");
            return false;
        }
        if (this.tracker == null) {
            logger.log("Purchase tracking is disabled because there is no available tracker");
            return false;
        }
        if (!this.settings.isTrackingEnabled()) {
            logger.log("Purchase tracking is not enabled on Dashboard");
            return false;
        }
        return true;
    }

    private static boolean isBillingLibraryAvailable() {
        return true;
    }

    private static boolean isBillingServiceAvailable() {
        try {
            Class.forName("com.android.vending.billing.IInAppBillingService");
            return true;
        } catch (Throwable th) {
            logger.log("Failed to find Billing Service class.");
            logger.log(th);
            return false;
        }
    }

    @Override
    public final void checkPurchases() {
        if (isTrackingAvailable()) {
            this.tracker.checkPurchases();
        }
    }

    @Override
    public final void startTracking() {
        if (isTrackingAvailable()) {
            this.tracker.startTracking();
        }
    }

    @Override
    public final void validateRawPurchases(byte[] purchaseData, byte[] signatureData, String productType, boolean autoTracked) {
        // "subs" compared without regard to case selects the subscription checkpoint. Any other
        // product type, null included, uses the in-app key. For example, "SUBS" reads
        // last_iap_checkpoint_subscription.
        String checkpointKey = "subs".equalsIgnoreCase(productType) ? "last_iap_checkpoint_subscription" : "last_iap_checkpoint";
        String checkpoint = this.storage.getString(checkpointKey);
        ValidatePurchasesUseCase.execute(RawPurchasesRequest.builder().setCheckpoint(checkpoint)
                        .setPurchaseData(purchaseData).setSignatureData(signatureData)
                        .setSubscription("subs".equalsIgnoreCase(productType)).setAutoTracked(autoTracked).build(),
                result -> onPurchasesValidated(productType, result),
                PurchaseTracker::onValidationFailed);
    }

    /**
     * An empty result stores the returned checkpoint right away. Otherwise the checkpoint goes to
     * the collector together with the purchases, and it is stored only when onPurchaseTracked is
     * called.
     */
    private void onPurchasesValidated(final String productType, ValidatedPurchases validatedPurchases) {
        final List<PurchaseData> list = validatedPurchases.purchases;
        final String checkpoint = validatedPurchases.checkpoint;
        if (list.isEmpty()) {
            logger.log("No purchase to track");
            updateCheckpoint(productType, checkpoint);
            return;
        }
        // Normalises the type for the collector: "SUBS" becomes "subs", and anything else becomes
        // "inapp".
        String collectorProductType;
        if ("subs".equalsIgnoreCase(productType)) {
            collectorProductType = "subs";
        } else {
            collectorProductType = "inapp";
        }
        this.tracker.trackPurchases(list, collectorProductType, checkpoint);
    }

    /**
     * A failure is only logged. No checkpoint changes, so the next validation sends the same
     * checkpoint again.
     */
    private static void onValidationFailed(GetSocialError getSocialError) {
        logger.log("Could not validate raw purchases, error: " + getSocialError.getMessage());
    }

    private void updateCheckpoint(String productType, String checkpoint) {
        logger.log("Updating checkpoint for product type: " + productType);
        String checkpointKey = "last_iap_checkpoint";
        if ("subs".equalsIgnoreCase(productType)) {
            checkpointKey = "last_iap_checkpoint_subscription";
        }
        this.storage.putString(checkpointKey, checkpoint);
    }

    /**
     * Analytics runs before the checkpoint advances, so an exception from trackPurchase leaves the
     * old checkpoint in place.
     */
    @Override
    public final void onPurchaseTracked(PurchaseData purchaseData, String productType, String checkpoint) {
        this.analytics.trackPurchase(purchaseData);
        updateCheckpoint(productType, checkpoint);
    }
}
