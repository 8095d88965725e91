/*
 * Cursor callback that turns each row of an events query into a StoredEventImpl for the context it
 * was built with, appending it to the caller's list. Columns are read by position, so the query
 * must select them in the order listed above. Payloads not kept inline are fetched through the
 * store's readPayload by event id.
 */
package app.events.scheduling;

import android.database.Cursor;

import java.util.List;

import app.events.codec.Encoding;
import app.events.db.SQLiteEventStore;
import app.events.db.StoredEvent;
import app.events.db.StoredEventImpl;
import app.events.runtime.Event;
import app.events.runtime.TransportContext;

/**
 * Reads event rows (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code,
 * inline) into stored events of one context.
 */
public final class EventRowReader implements SQLiteEventStore.DatabaseWork {
    private final SQLiteEventStore store;
    private final List<StoredEvent> events;
    private final TransportContext context;

    public EventRowReader(SQLiteEventStore store, List<StoredEvent> events, TransportContext context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The inline column holds booleans as integers; any non-zero value means the payload
            // is in column 5.
            boolean inline = cursor.getInt(7) != 0;
            Event.Builder builder = Event.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setPayload(cursor.isNull(4) ? SQLiteEventStore.DEFAULT_ENCODING : Encoding.of(cursor.getString(4)),
                            inline ? cursor.getBlob(5) : store.readPayload(store.database(), id));
            // Code is set only for a non-null column, so the event's code stays null instead of
            // reading 0.
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6));
            }
            events.add(new StoredEventImpl(id, context, builder.build()));
        }
        // Results go into the list passed in, not the return value.
        return null;
    }
}
