package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.rpc.model.ReferralDataRequest;

/**
 * Kind 0 fetches the referral data, and kind 1 or any other value caches it instead.
 */
public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final ApiClient owner;
    public final ReferralDataRequest request;

    public DeferredRunnable(ApiClient owner, ReferralDataRequest request, int kind) {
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
            default:
            case 1:
                ApiClient.cacheReferralData(owner, request);
                break;
        }
    }
}
