/*
 * Exposes one mapper that passes analytics events on to the backend unchanged.
 */
package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * Analytics events as the backend takes them.
 */
public final class EventResultMappers {
    /**
     * Identity mapper: it returns the very event object it receives.
     */
    public static final Mapper<AnalyticsEvent, AnalyticsEvent> ANALYTICS_EVENT = event -> event;

    private EventResultMappers() {
    }
}
