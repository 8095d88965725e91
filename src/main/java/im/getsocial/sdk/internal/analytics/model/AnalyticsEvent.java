package im.getsocial.sdk.internal.analytics.model;

/**
 * An analytics event to report.
 */
public final class AnalyticsEvent {
}
