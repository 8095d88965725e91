package im.getsocial.sdk.invites.impl.request;

/**
 * The referral part of an authentication: whether the backend should create referral data for
 * this install, and whether this is the first request of the process (the backend matches an
 * install to an invite only once).
 */
public final class ReferralRequests {
    private static volatile boolean answered;

    public final boolean create;
    public final boolean firstRequest;

    private ReferralRequests(boolean create, boolean firstRequest) {
        this.create = create;
        this.firstRequest = firstRequest;
    }

    public static ReferralRequests create(boolean create) {
        return new ReferralRequests(create, !answered);
    }

    /**
     * Called once the referral answer is stored.
     */
    public static void reset() {
        answered = true;
    }
}
