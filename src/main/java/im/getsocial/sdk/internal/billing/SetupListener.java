/*
 * Given to each new billing client by BillingManager; when setup finishes it logs the result and
 * runs the manager's pending runnable, whatever the response code.
 */
package im.getsocial.sdk.internal.billing;

import im.getsocial.sdk.internal.billing.client.BillingClientListener;
import im.getsocial.sdk.internal.billing.client.BillingResult;

class SetupListener extends BillingClientListener {

    public final BillingManager manager;

    public SetupListener(final BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSetupFinished(final BillingResult response) {
        BillingManager.log().debug("Billing client setup finished, response: " + response);
        BillingManager.runPendingSetup(this.manager);
    }

}
