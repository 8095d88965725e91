package im.getsocial.sdk.internal.hades.model;

/**
 * Why an activity is reported.
 */
public enum ReportType {
    INAPPROPRIATE_CONTENT,
    SPAM
}
