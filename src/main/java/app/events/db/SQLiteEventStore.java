/*
 * Stores events in the schema DatabaseHelper creates and reads them back; persist, loadBatch,
 * hasPendingEventsFor and recordFailure each run inside one transaction through inTransaction,
 * which hands the database to a DatabaseWork callback. persist finds or inserts the
 * transport_contexts row for a context, then writes the event row, its payload chunks and its
 * metadata. loadBatch and hasPendingEventsFor delegate to task objects, and EventRowReader calls
 * back into readPayload for payloads kept outside the row. recordFailure collects event ids in a
 * temporary table and raises their attempt counts in one statement.
 */
package app.events.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.events.codec.Encoding;
import app.events.runtime.Event;
import app.events.runtime.TransportContext;
import app.inputcontent.TargetHolder;

/**
 * Event store on SQLite: events are kept per transport context with their metadata; large
 * payloads are kept in chunks. Events are loaded in batches, and those that failed too often are
 * purged.
 */
public final class SQLiteEventStore {
    /**
     * Untyped callback used both for transactional work, which receives the SQLiteDatabase, and
     * for cursor readers, which receive a Cursor; callers cast the input and the result
     * themselves.
     */
    public interface DatabaseWork {
        Object apply(Object input);
    }

    public interface DatabaseProvider {
        Object getDatabase();
    }

    public static final class EventMetadata {
        public final String name;
        public final String value;

        /**
         * The third argument is ignored; equals and hashCode use name and value only, so both must
         * be non-null.
         */
        public EventMetadata(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof EventMetadata && name.equals(((EventMetadata) o).name) && value.equals(((EventMetadata) o).value);
        }

        @Override
        public int hashCode() {
            return name.hashCode() * 31 + value.hashCode();
        }
    }

    /**
     * Given to rows whose payload_encoding column is null when EventRowReader reads them back.
     */
    public static final Encoding DEFAULT_ENCODING = Encoding.PROTOBUF;

    public final DatabaseProvider databaseProvider;
    public final int loadBatchSize;
    /**
     * Payloads up to this many bytes stay in the event row; longer ones are split into chunks of
     * this size, the last possibly shorter, so it must be positive or the chunk loop would not
     * advance.
     */
    public final int maxInlineBytes;

    public SQLiteEventStore(DatabaseHelper helper, int loadBatchSize, int maxInlineBytes) {
        this.databaseProvider = new TargetHolder(helper);
        this.loadBatchSize = loadBatchSize;
        this.maxInlineBytes = maxInlineBytes;
    }

    public SQLiteDatabase database() {
        return (SQLiteDatabase) databaseProvider.getDatabase();
    }

    // Runs work on the database in one transaction and returns its answer.
    public Object inTransaction(DatabaseWork work) {
        // If work throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // everything work wrote, so a persist never leaves a half-written event.
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Hands the cursor to work and closes it.
    public static Object consume(Cursor cursor, DatabaseWork work) {
        // The cursor is closed even when work throws, so callers never close it themselves.
        try {
            return work.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        List<String> args = new ArrayList<>();
        args.add(context.backendName);
        args.add(String.valueOf(context.priority));
        // A null extras must be matched with IS NULL, since extras = ? never matches a NULL
        // column; set extras are compared as the same no-wrap Base64 text that persist writes.
        String where = "backend_name = ? AND priority = ? AND extras IS NULL";
        if (context.extras != null) {
            where = "backend_name = ? AND priority = ? AND extras = ?";
            args.add(Base64.encodeToString(context.extras, Base64.NO_WRAP));
        }
        // Returns the first matching _id, or null when no row matches.
        return (Long) consume(db.query("transport_contexts", new String[]{"_id"}, where, args.toArray(new String[0]), null, null, null),
                cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }

    public StoredEvent persist(TransportContext context, Event event) {
        long id = (Long) inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            Long contextId = findContextId(db, context);
            // A context row is inserted once; later events for an equal context reuse its _id, and
            // a new row starts with next_request_ms 0.
            if (contextId == null) {
                ContentValues row = new ContentValues();
                row.put("backend_name", context.backendName);
                row.put("priority", context.priority);
                row.put("next_request_ms", 0);
                if (context.extras != null) {
                    row.put("extras", Base64.encodeToString(context.extras, Base64.NO_WRAP));
                }
                contextId = db.insert("transport_contexts", null, row);
            }
            boolean inline = event.payload.length <= maxInlineBytes;
            ContentValues row = new ContentValues();
            row.put("context_id", contextId);
            row.put("transport_name", event.transportName);
            row.put("timestamp_ms", event.eventMillis);
            row.put("uptime_ms", event.uptimeMillis);
            row.put("payload_encoding", event.encoding.name);
            row.put("code", event.code);
            row.put("num_attempts", 0);
            row.put("inline", inline);
            // The payload column is NOT NULL, so a chunked event stores an empty blob there and
            // its bytes live only in event_payloads.
            row.put("payload", inline ? event.payload : new byte[0]);
            long eventId = db.insert("events", null, row);
            // With maxInlineBytes 4, a 10-byte payload writes chunks 1, 2 and 3 holding bytes 0-3,
            // 4-7 and 8-9; a 4-byte payload is inline and the loop doesn't run.
            for (int start = 0, sequence = 1; !inline && start < event.payload.length; start += maxInlineBytes, sequence++) {
                ContentValues chunk = new ContentValues();
                chunk.put("event_id", eventId);
                chunk.put("sequence_num", sequence);
                chunk.put("bytes", Arrays.copyOfRange(event.payload, start, Math.min(start + maxInlineBytes, event.payload.length)));
                db.insert("event_payloads", null, chunk);
            }
            // One row per metadata entry, all tied to the new event id so they are deleted with
            // it.
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues metadata = new ContentValues();
                metadata.put("event_id", eventId);
                metadata.put("name", entry.getKey());
                metadata.put("value", entry.getValue());
                db.insert("event_metadata", null, metadata);
            }
            return eventId;
        });
        // The result carries the new row id with the caller's context and event as passed.
        return new StoredEventImpl(id, context, event);
    }

    // Up to loadBatchSize events of the context, with their metadata.
    @SuppressWarnings("unchecked")
    public List<StoredEvent> loadBatch(TransportContext context) {
        return (List<StoredEvent>) inTransaction(new EventTask(this, context));
    }

    public boolean hasPendingEventsFor(TransportContext context) {
        return (Boolean) inTransaction(new EventExistenceCheck(this, context));
    }

    // The chunks of a payload kept outside its event row, joined in order.
    public byte[] readPayload(SQLiteDatabase db, long eventId) {
        // Rows are ordered by sequence_num, so the chunks come back in the order persist numbered
        // them from 1; consume closes the cursor.
        return (byte[]) consume(db.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)},
                null, null, "sequence_num"), CursorBlobReader.KIND_ONE);
    }

    // Counts one more attempt for each event, then drops the events tried too often.
    public void recordFailure(Iterable<StoredEvent> events) {
        // Fails on a null argument before any transaction starts.
        Objects.requireNonNull(events);
        inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            // The temporary table belongs to the connection and can outlive an earlier call, so it
            // is emptied before the ids are collected.
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS failed_events (_id INTEGER PRIMARY KEY)");
            db.delete("failed_events", null, null);
            for (StoredEvent event : events) {
                ContentValues row = new ContentValues();
                row.put("_id", event.id());
                // CONFLICT_IGNORE drops a repeated id, so an event listed twice is counted as one
                // failure.
                db.insertWithOnConflict("failed_events", null, row, SQLiteDatabase.CONFLICT_IGNORE);
            }
            return new SqlExecutor("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id IN (SELECT _id FROM failed_events)", 0).apply(db);
        });
    }
}
