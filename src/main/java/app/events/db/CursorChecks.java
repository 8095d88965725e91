package app.events.db;

import android.database.Cursor;

/**
 * Answers about a cursor.
 */
public final class CursorChecks {
    // Whether the cursor has a row.
    public static final SQLiteEventStore.DatabaseWork HAS_ROWS = cursor -> ((Cursor) cursor).moveToNext();

    private CursorChecks() {
    }
}
