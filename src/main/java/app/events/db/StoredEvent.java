package app.events.db;

import app.events.runtime.Event;
import app.events.runtime.TransportContext;

/**
 * An event as the store keeps it: its row id, its context and the event.
 */
public interface StoredEvent {
    long id();

    TransportContext context();

    Event event();
}
