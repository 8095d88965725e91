// Part of the backend stand-in (InMemoryBackend): invite channels, invite URLs and tokens, and referrals between users.
package im.getsocial.backend;

import android.net.Uri;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.internal.hades.model.AllInOneResponse;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.CreateInviteUrlRequest;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.internal.model.InviteLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * An invite URL carries its token and the text parameters of its link. A referral ties a user to
 * the user who referred them, for an event, with its data; a user's referral data is that of the
 * first referral set for them.
 */
final class InvitesPart {
    /** The invite channels every app has on. */
    static final List<String> CHANNELS = Arrays.asList("generic", "email", "sms", "whatsapp", "telegram");

    private static final class Referral {
        final String referrerId;
        final String referredId;
        final String event;
        final Map<String, String> data;

        Referral(String referrerId, String referredId, String event, Map<String, String> data) {
            this.referrerId = referrerId;
            this.referredId = referredId;
            this.event = event;
            this.data = data;
        }
    }

    private final InMemoryBackend backend;
    private final List<Referral> referrals = new ArrayList<>();

    InvitesPart(InMemoryBackend backend) {
        this.backend = backend;
    }

    /**
     * The invite part of a session answer for its user.
     */
    synchronized void answer(AllInOneResponse response) {
        response.inviteChannels = CHANNELS;
        for (Referral referral : referrals) {
            if (referral.referredId.equals(response.auth.user.id)) {
                response.referralData = new ReferralData(referral.referrerId, referral.data);
                return;
            }
        }
    }

    public synchronized InviteLink createInviteUrl(String token, CreateInviteUrlRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(token);
        String inviteToken = UUID.randomUUID().toString().substring(0, 8);
        Uri.Builder url = Uri.parse("https://invite.example/").buildUpon().appendPath(user.appId).appendPath(inviteToken)
                .appendQueryParameter("channel", request.channel);
        if (request.params != null) {
            request.params.forEach(url::appendQueryParameter);
        }
        return new InviteLink(url.build().toString(), inviteToken);
    }

    public synchronized void setReferrer(String token, String referrerId, String event, Map<String, String> customData) throws ApiException {
        InMemoryBackend.User user = backend.userOf(token);
        InMemoryBackend.User referrer = backend.users.get(referrerId);
        if (referrer == null || !referrer.appId.equals(user.appId) || referrer == user) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "No other user " + referrerId + " of the app can be the referrer");
        }
        referrals.add(new Referral(referrer.id, user.id, event, customData));
    }

    public List<ReferralUser> getReferrerUsers(String token, String event, int offset, int limit) throws ApiException {
        return page(backend.userOf(token).id, event, offset, limit, true);
    }

    public List<ReferralUser> getReferredUsersV2(String token, String event, int offset, int limit) throws ApiException {
        return page(backend.userOf(token).id, event, offset, limit, false);
    }

    /**
     * The users who referred the user (referrers) or whom the user referred, for the event (any
     * event when null), in the order the referrals were set.
     */
    private synchronized List<ReferralUser> page(String userId, String event, int offset, int limit, boolean referrers) {
        List<ReferralUser> users = new ArrayList<>();
        for (Referral referral : referrals) {
            if ((referrers ? referral.referredId : referral.referrerId).equals(userId) && (event == null || event.equals(referral.event))) {
                InMemoryBackend.User other = backend.users.get(referrers ? referral.referrerId : referral.referredId);
                users.add(new ReferralUser(other.id, other.displayName, other.avatarUrl, other.identities));
            }
        }
        return users.subList(Math.min(offset, users.size()), Math.min(offset + limit, users.size()));
    }
}
