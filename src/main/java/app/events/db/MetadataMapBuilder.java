/*
 * Groups metadata rows by event id into a map supplied by the caller. As a Func, it passes that
 * same map with an input value to a converter picked by kind.
 */
package app.events.db;

import android.database.Cursor;

import im.getsocial.sdk.communities.converters.CommunityWireConverters;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.wire.cq;
import im.getsocial.sdk.internal.network.payload.NotificationPayload;
import im.getsocial.sdk.notifications.internal.mapper.NotificationMapper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataMapBuilder implements SQLiteEventStore.DatabaseWork, Func {
    public final  int kind;

    /**
     * Owned by the caller and mutated in place by apply, which returns null, so the grouped rows
     * are read from this map afterwards.
     */
    public final Map metadata;

    public MetadataMapBuilder(final Map metadata, final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.metadata = metadata;
                break;
            }
            case 1: {
                this.metadata = metadata;
                break;
            }
        }
    }


    // Groups the metadata rows by their event id
    @Override
    public Object apply(final Object input) {
        final Map metadata = this.metadata;
        final Cursor cursor = (Cursor)input;
        while (cursor.moveToNext()) {
            final long eventId = cursor.getLong(0);
            // Keys are the row's long id boxed to Long, so lookups must use Long values. Rows 5 a
            // x, 5 b y and 8 a z give event 5 two entries and event 8 one.
            Set set = (Set) metadata.get(eventId);
            if (set == null) {
                set = new HashSet<SQLiteEventStore.EventMetadata>();
                metadata.put(eventId, set);
            }
            set.add(new SQLiteEventStore.EventMetadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public Object call(final Object o) {
        // Kind 1 uses CommunityWireConverters, and every other kind builds a notification from the
        // map and the payload.
        switch (this.kind) {
            case 1: {
                return CommunityWireConverters.convert(this.metadata, (cq)o);
            }
            default: {
                return NotificationMapper.buildNotification(this.metadata, (NotificationPayload)o);
            }
        }
    }
}
