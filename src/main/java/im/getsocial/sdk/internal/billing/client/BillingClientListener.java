/*
 * Turns billing setup callbacks, whether they arrive as a bare response code or as a g_2 result,
 * into one abstract onSetupFinished call that takes a BillingResult. A disconnect is only logged
 * at debug level.
 */
package im.getsocial.sdk.internal.billing.client;

import e2.e_2;
import e2.g_2;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

public abstract class BillingClientListener implements e_2 {

    private static final Logger logger = LoggerFactory.getLogger(BillingClientListener.class);

    /**
     * A code-only result gets the fixed reason "Error" from BillingResult.
     */
    public void onBillingSetupFinished(int responseCode) {
        onSetupFinished(new BillingResult(responseCode));
    }

    @Override
    public void onBillingSetupFinished(g_2 result) {
        onSetupFinished(new BillingResult(result));
    }

    @Override
    public void onBillingServiceDisconnected() {
        logger.debug("Billing client disconnected");
    }

    public abstract void onSetupFinished(BillingResult result);
}
