package app.transport.model;

import java.util.List;

import app.events.runtime.Event;

/**
 * A batch of events to send in one request.
 */
public final class BatchedLogRequest {
    public final List<Event> events;

    public BatchedLogRequest(List<Event> events) {
        this.events = events;
    }
}
