package im.getsocial.sdk.internal.clock.sync;

/**
 * The difference between the backend's clock and this device's.
 */
public final class ClockSync {
    private volatile long timeOffset;

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public long now() {
        return System.currentTimeMillis() + timeOffset;
    }
}
