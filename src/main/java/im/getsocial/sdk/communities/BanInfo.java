package im.getsocial.sdk.communities;

/**
 * A ban of a user as the backend tells it: until when (seconds since the epoch) and why.
 */
public final class BanInfo {
    private long expiry;
    private String reason;

    public long getExpiry() {
        return expiry;
    }

    public String getReason() {
        return reason;
    }
}
