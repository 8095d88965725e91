package im.getsocial.sdk.invites;

import java.util.Collections;
import java.util.Map;

/**
 * What an invite link carried to this install: the referrer and the link's data.
 */
public final class ReferralData {
    private final String referrerUserId;
    private final Map<String, String> linkParams;

    public ReferralData(String referrerUserId, Map<String, String> linkParams) {
        this.referrerUserId = referrerUserId;
        this.linkParams = linkParams == null ? Collections.emptyMap() : linkParams;
    }

    public String getReferrerUserId() {
        return referrerUserId;
    }

    public Map<String, String> getLinkParams() {
        return linkParams;
    }
}
