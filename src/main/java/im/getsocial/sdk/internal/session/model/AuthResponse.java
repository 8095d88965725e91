package im.getsocial.sdk.internal.session.model;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.impl.model.ReferralDetails;

/**
 * The session and, when the install came from an invite, its referral data.
 */
public final class AuthResponse {
    public SessionResponse session;
    public ReferralData referralData;
    public ReferralDetails referralDetails;
}
