/*
 * Times of one backend call in milliseconds, split into connect and call, named by method.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * How long a call took.
 */
public final class TrackLatencyRequest {
    public String method;
    public long connectMs;
    public long callMs;
    public String token;

    @Override
    public String toString() {
        // Leaves out the token.
        return "TrackLatencyRequest{method=" + method + ", connectMs=" + connectMs + ", callMs=" + callMs + "}";
    }
}
