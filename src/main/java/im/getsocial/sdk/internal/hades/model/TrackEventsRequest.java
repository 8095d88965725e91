package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.core.SessionUpdateRequest;

import java.util.List;

/**
 * Analytics events to send, with the properties of the session they happened in.
 */
public final class TrackEventsRequest {
    public SessionUpdateRequest properties;
    public List<AnalyticsEvent> events;
}
