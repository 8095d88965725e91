/*
 * Static helpers that reshape invite and referral values for the backend and back; most pass
 * values through or rebuild containers, while referral-user pages derive their next cursor from
 * offset and limit.
 */
package im.getsocial.sdk.invites.internal.converter;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.core.InviteParams;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.internal.referrer.ReferrerSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invite and referral data between the SDK and the backend.
 */
public final class InviteConverter {
    private InviteConverter() {
    }

    public static String toAppOpenLink(InviteParams params) {
        return params == null ? null : params.link;
    }

    public static Map<String, Map<String, String>> toReferrerData(Map<ReferrerSource, Map<String, String>> data) {
        // A null map stays null rather than becoming empty.
        if (data == null) {
            return null;
        }
        Map<String, Map<String, String>> result = new HashMap<>();
        for (Map.Entry<ReferrerSource, Map<String, String>> entry : data.entrySet()) {
            // Keys become the enum constant names; the inner maps are shared, not copied.
            result.put(entry.getKey().name(), entry.getValue());
        }
        return result;
    }

    public static List<String> toInviteChannels(List<String> channels) {
        // Always returns a new mutable list, which is empty for null input.
        return channels == null ? new ArrayList<>() : new ArrayList<>(channels);
    }

    public static ReferralData toReferralData(ReferralData data) {
        return data;
    }

    /**
     * Offset paging: a full page has a next page at offset + limit.
     */
    public static PagingResult<ReferralUser> toReferralUsersPage(List<ReferralUser> users, int offset, int limit) {
        // A short page ends paging: with offset 20 and limit 10, 10 users give next "30" and 7
        // users give null.
        String next = users.size() < limit ? null : String.valueOf(offset + limit);
        return new PagingResult<>(users, next);
    }
}
