package im.getsocial.sdk.invites;

/**
 * Hears the referral data of this install once the SDK is initialized; null when it came through
 * no invite.
 */
public interface ReferralDataListener {
    void onReferralDataReceived(ReferralData referralData);
}
