package im.getsocial.sdk.internal.auth.model;

import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.internal.core.InviteParams;
import im.getsocial.sdk.invites.internal.referrer.ReferrerSource;

import java.util.Map;

/**
 * A session start with the app start it reports.
 */
public final class AllInOneParams {
    /**
     * The app start: its invite link, whether it was opened from it, and the referrer data.
     */
    public static final class AppOpen {
        public InviteParams link;
        public boolean fromLink;
        public Map<ReferrerSource, Map<String, String>> data;
        public Map<String, String> extras;
    }

    public SessionRequest device;
    public AppOpen appOpen;
}
