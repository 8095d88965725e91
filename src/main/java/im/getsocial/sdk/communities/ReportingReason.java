package im.getsocial.sdk.communities;

/**
 * Why a user reports an activity.
 */
public enum ReportingReason {
    SPAM,
    INAPPROPRIATE_CONTENT
}
