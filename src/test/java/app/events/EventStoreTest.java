/*
 * Runs SQLiteEventStore against a real database file under Robolectric. Events are persisted for
 * two transport contexts and loaded back in a batch for one of them, with payload, metadata and
 * uptime intact. After enough recorded failures the first event is dropped, together with its
 * metadata rows.
 */
package app.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import app.events.codec.Encoding;
import app.events.db.DatabaseHelper;
import app.events.db.SQLiteEventStore;
import app.events.db.StoredEvent;
import app.events.runtime.Event;
import app.events.runtime.TransportContext;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Builds an event on the sketch_log transport with a JSON payload; uptime is a tenth of the
     * event time, so 2000 gives 200.
     */
    private static Event event(String payload, long millis) {
        return Event.builder().setTransportName("sketch_log").setPayload(Encoding.JSON, payload.getBytes())
                .setEventMillis(millis).setUptimeMillis(millis / 10).build();
    }

    @Test
    public void eventsAreLoadedInBatchesWithMetadataAndPurgedAfterTooManyFailures() {
        SQLiteEventStore store = new SQLiteEventStore(new DatabaseHelper(RuntimeEnvironment.getApplication(), "events.db"), 2, 4);
        TransportContext context = new TransportContext("cct", new byte[]{1, 2}, 0);
        StoredEvent first = store.persist(context, event("abc", 1000).toBuilder().addMetadata("style", "pencil").build());
        store.persist(context, event("a long payload in chunks", 2000));
        store.persist(context, event("xyz", 3000));
        // This event goes to a second context, with null extras and 1 as its last value.
        store.persist(new TransportContext("cct", null, 1), event("other", 4000));

        List<StoredEvent> batch = store.loadBatch(context);
        // Three events share context and loadBatch returns two of them, starting with the first
        // one persisted.
        assertEquals(2, batch.size());
        assertEquals(first.id(), batch.get(0).id());
        assertEquals("pencil", batch.get(0).event().metadata.get("style"));
        // The longer payload comes back byte for byte.
        assertArrayEquals("a long payload in chunks".getBytes(), batch.get(1).event().payload);
        assertEquals(200, batch.get(1).event().uptimeMillis);
        assertTrue(store.hasPendingEventsFor(context));
        // A context with a different name and no events reports nothing pending.
        assertFalse(store.hasPendingEventsFor(new TransportContext("none", null, 0)));

        // Fifteen failures, attempts 1 to 15, still leave first at the head of the batch; the
        // sixteenth below removes it.
        for (int attempt = 1; attempt < 16; attempt++) {
            store.recordFailure(Collections.singletonList(first));
        }
        assertEquals(first.id(), store.loadBatch(context).get(0).id());
        store.recordFailure(Collections.singletonList(first));
        assertTrue(store.loadBatch(context).get(0).id() != first.id());
        // Dropping the event also removes its metadata, and since only first had any, the
        // event_metadata table ends empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(store.database(), "event_metadata"));
    }
}
