/*
 * Wraps one referral-data step as a Runnable so it can be run later: kind 0 passes the
 * AppOpenRequest to ApiClient.fetchReferralData with the owning client, and any other kind passes
 * it to ApiClient.cacheReferralData.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.AppOpenRequest;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final ApiClient owner;
    public final AppOpenRequest request;

    public DeferredRunnable(ApiClient owner, AppOpenRequest request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ApiClient.fetchReferralData(owner, request);
                break;
            // Any kind other than 0, not just 1, ends up here and caches the data.
            default:
            case 1:
                ApiClient.cacheReferralData(owner, request);
                break;
        }
    }
}
