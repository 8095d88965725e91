/*
 * Reports the referenced activity with a ReportType and a free-text comment, in a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A report of an activity.
 */
public final class ReportEntityRequest {
    public String session;
    public ActivityReference reference;
    public ReportType type;
    public String comment;

    @Override
    public String toString() {
        // Omits the session token; the comment is shown.
        return "ReportEntityRequest{reference=" + reference + ", type=" + type + ", comment=" + comment + "}";
    }
}
