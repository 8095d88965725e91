package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;

/**
 * Analytics events as the backend takes them.
 */
public final class EventResultMappers {
    public static final AsyncResult.Mapper<AnalyticsEvent, AnalyticsEvent> ANALYTICS_EVENT = event -> event;

    private EventResultMappers() {
    }
}
