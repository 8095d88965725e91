/*
 * Names one activity by id for a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * One activity.
 */
public final class ActivityRequest {
    public String session;
    public String id;

    @Override
    public String toString() {
        // Omits the session token from the log text.
        return "ActivityRequest{id=" + id + "}";
    }
}
