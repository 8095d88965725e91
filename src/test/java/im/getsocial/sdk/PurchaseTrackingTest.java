/*
 * Robolectric tests of in-app purchase tracking, checked through checkpoints the SDK writes to
 * LocalStorage. Each test restarts the SDK and inits its own app, then works through the
 * PurchaseTracker and LocalStorage instances taken from the Injector. Purchases reach tracking
 * three ways: a store check with the billing permission granted, raw purchase and signature JSON
 * handed to validateRawPurchases, and a store-held purchase with tracking enabled in the app's
 * settings. "last_iap_checkpoint" ends up holding the tracked purchase's purchaseTime, and a
 * purchase without a token is rejected before any tracking.
 */
package im.getsocial.sdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.Purchase;

import im.getsocial.sdk.iap.impl.settings.IapSettings;
import im.getsocial.sdk.iap.impl.usecase.ValidatePurchasesUseCase;
import im.getsocial.sdk.iap.internal.model.IapValidationParams;
import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.api.PurchaseTracker;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.storage.LocalStorage;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTrackingTest {
    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
    }

    @Test
    public void trackingOnTheUnpaidStoreTracksNothing() {
        // Granted on install, as the billing permission the manifest asks for is.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.vending.BILLING");
        SdkTestSupport.initAndWait("app-iap-unpaid");
        LocalStorage storage = Injector.get(LocalStorage.class);
        // Seeded with "41" so the test can show that turning tracking on leaves the checkpoint
        // untouched.
        storage.put("last_iap_checkpoint", "41");

        Injector.get(PurchaseTracker.class).setTrackPurchases(true);

        assertTrue(Injector.get(IapSettings.class).isTrackingEnabled());
        // The seeded checkpoint is unchanged, and no subscription checkpoint was written.
        assertEquals("41", storage.getString("last_iap_checkpoint"));
        assertNull(storage.getString("last_iap_checkpoint_subscription"));
    }

    @Test
    public void handedPurchasesAreValidatedThenTracked() {
        SdkTestSupport.initAndWait("app-iap-tracked");
        // A JSON array holding one purchase as a string; its purchaseTime 1700000000000 is the
        // value the checkpoint is expected to take.
        byte[] purchases = new JSONArray().put("{\"productId\":\"coins\",\"purchaseToken\":\"t1\",\"purchaseTime\":1700000000000}").toString().getBytes(UTF_8);
        byte[] signatures = "[\"signature\"]".getBytes(UTF_8);
        PurchaseTracker tracker = Injector.get(PurchaseTracker.class);

        // The first answer fills the product details; the purchase is tracked when validated again.
        tracker.validateRawPurchases(purchases, signatures, "inapp", false);
        tracker.validateRawPurchases(purchases, signatures, "inapp", false);

        LocalStorage storage = Injector.get(LocalStorage.class);
        // Validation finishes in the background, so the test polls until the checkpoint is
        // written.
        SdkTestSupport.await(() -> storage.getString("last_iap_checkpoint") != null);
        assertEquals("1700000000000", storage.getString("last_iap_checkpoint"));
    }

    @Test
    public void withTheOwnersSettingOnAPurchaseTheStoreHoldsIsTracked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.vending.BILLING");
        // Turns purchase tracking on for this app's settings before init, so tracking is active
        // when the SDK starts.
        CommunitiesTest.dashboard().setTrackPurchases("app-iap-owner", true);
        e2.d_2.owned.add(new Purchase("{\"productId\":\"remove_ad\",\"purchaseToken\":\"t2\",\"purchaseTime\":1700000000002}"));
        // The finally empties the purchase list added to above even when the wait times out, so
        // later tests start without that purchase.
        try {
            SdkTestSupport.initAndWait("app-iap-owner");
            PurchaseTracker tracker = Injector.get(PurchaseTracker.class);
            LocalStorage storage = Injector.get(LocalStorage.class);
            // A pass that finds the product's details cached tracks the purchase, then moves the checkpoint.
            SdkTestSupport.await(() -> {
                // Each poll runs a fresh check, so the purchase is tracked once a pass finds its
                // product details cached, then the checkpoint becomes 1700000000002.
                tracker.checkPurchases();
                return "1700000000002".equals(storage.getString("last_iap_checkpoint"));
            });
        } finally {
            e2.d_2.owned.clear();
        }
    }

    @Test
    public void purchaseWithoutATokenIsRefused() {
        SdkTestSupport.initAndWait("app-iap-refused");
        SdkTestSupport.Outcome<IapValidationResult> outcome = new SdkTestSupport.Outcome<>();

        // The purchase JSON holds only a productId and no purchaseToken, and validation rejects it
        // with ILLEGAL_ARGUMENT.
        ValidatePurchasesUseCase.execute(IapValidationParams.builder().setPurchaseData("[\"{\\\"productId\\\":\\\"coins\\\"}\"]".getBytes(UTF_8))
                .setSignatureData("[\"signature\"]".getBytes(UTF_8)).build(), outcome.result(), outcome.failure());

        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, ((GetSocialError) outcome.await()).getCode());
    }
}
