package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.invites.ReferralData;

import java.util.List;

/**
 * A started session with the referral data of the install and the invite channels of the app.
 */
public final class AllInOneResponse {
    public SessionResponse auth;
    public ReferralData referralData;
    public List<String> inviteChannels;
}
