/*
 * Immutable holder returned by persist and built by EventRowReader, pairing an event's row id in
 * the events table with its context and event, kept as passed.
 */
package app.events.db;

import app.events.runtime.Event;
import app.events.runtime.TransportContext;

public final class StoredEventImpl implements StoredEvent {
    private final long id;
    private final TransportContext context;
    private final Event event;

    public StoredEventImpl(long id, TransportContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public TransportContext context() {
        return context;
    }

    @Override
    public Event event() {
        return event;
    }
}
