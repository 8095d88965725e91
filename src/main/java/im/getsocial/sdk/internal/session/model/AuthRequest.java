package im.getsocial.sdk.internal.session.model;

import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.invites.impl.request.ReferralRequests;

/**
 * Starts a session and asks for the referral data of this install in one call.
 */
public final class AuthRequest {
    public SessionRequest sessionRequest;
    public ReferralRequests referralRequest;
}
