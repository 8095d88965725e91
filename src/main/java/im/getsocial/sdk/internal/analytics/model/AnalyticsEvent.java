package im.getsocial.sdk.internal.analytics.model;

import java.util.Map;

/**
 * An analytics event to report: its name and properties.
 */
public final class AnalyticsEvent {
    public String name;
    public Map<String, String> properties;
}
