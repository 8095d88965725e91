package im.getsocial.sdk.internal.auth.model;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.invites.ReferralData;

import java.util.List;

/**
 * A started session with the referral data of the install and the app's invite channels.
 */
public final class AllInOneResult {
    public SessionResponse session;
    public List<String> inviteChannels;
    public ReferralData referralData;
}
