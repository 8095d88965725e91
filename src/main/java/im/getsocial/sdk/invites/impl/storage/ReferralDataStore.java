/*
 * Holds the referral data and match details from the latest authentication, each set and read on
 * its own.
 */
package im.getsocial.sdk.invites.impl.storage;

import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.impl.model.ReferralDetails;

/**
 * The referral data and details of the last authentication.
 */
public final class ReferralDataStore {
    /**
     * Volatile so a value set on one thread is seen by readers on others; the two fields are not
     * updated together atomically.
     */
    private volatile ReferralData referralData;
    private volatile ReferralDetails referralDetails;

    public void setReferralData(ReferralData referralData) {
        this.referralData = referralData;
    }

    public ReferralData getReferralData() {
        return referralData;
    }

    public void setReferralDetails(ReferralDetails referralDetails) {
        this.referralDetails = referralDetails;
    }

    public ReferralDetails getReferralDetails() {
        return referralDetails;
    }
}
