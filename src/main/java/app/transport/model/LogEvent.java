package app.transport.model;

import java.util.List;

import app.events.runtime.Event;

/**
 * A batch of events to send in one request.
 */
public final class LogEvent {
    public final List<Event> events;

    public LogEvent(List<Event> events) {
        this.events = events;
    }
}
