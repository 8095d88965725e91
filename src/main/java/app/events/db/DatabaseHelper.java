/*
 * Opens the event database through the platform open helper, which calls onConfigure on each open,
 * onCreate for a new file and onUpgrade when the stored version is below SCHEMA_VERSION. The
 * schema holds transport contexts, their events, and per-event metadata and payload chunks, each
 * child table tied to its parent by a cascading foreign key.
 */
package app.events.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event database and creates its schema.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes the helper call onUpgrade on existing databases, which drops and rebuilds
     * every table, so all stored events and contexts are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    private static final String[] CREATE = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
            + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
            + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL,"
            + " code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1, num_attempts INTEGER NOT NULL DEFAULT 0,"
            + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
        "CREATE INDEX events_backend_id ON events(context_id)",
        "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
            + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL,"
            + " PRIMARY KEY (sequence_num, event_id), FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
    };

    /**
     * Listed children before parents, so each table is dropped before the tables it references.
     */
    private static final String[] TABLES = {"event_payloads", "event_metadata", "events", "transport_contexts"};

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, SCHEMA_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign keys are off by default in SQLite; without this the ON DELETE CASCADE clauses
        // would not remove an event's metadata and chunks when the event or its context is
        // deleted.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : CREATE) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
