/*
 * Checks that MeasurementBridge forwards logged events to its MeasurementClient and reads back the
 * screen, app and instance values. It then checks that a conditional property written through the
 * bridge can be found, read as a user property and cleared.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementBridgeTest {
    @Test
    public void loggedEventsAndPropertiesAreReadBack() {
        MeasurementClient client = new MeasurementClient("1:42:android:ab");
        MeasurementBridge bridge = new MeasurementBridge(client);
        Bundle params = new Bundle();
        params.putString("screen_class", "NewHome");
        params.putString("screen_name", "home");
        bridge.logEvent("app", "screen_view", params);
        bridge.logEvent("app", "share", new Bundle());

        // Events are kept in log order, so index 0 is screen_view and index 1 is share.
        assertEquals(2, client.events.size());
        assertEquals("share", client.events.get(1).getString("name"));
        assertEquals("home", client.events.get(0).getBundle("params").getString("screen_name"));
        // The screen class and name read back equal the values in the screen_view parameters.
        assertEquals("NewHome", bridge.getScreenClass());
        assertEquals("home", bridge.getScreenName());
        assertEquals("1:42:android:ab", bridge.getAppId());
        assertEquals(client.instanceId, bridge.getInstanceId());
        // Two calls in a row must give different ids.
        assertNotEquals(bridge.generateEventId(), bridge.generateEventId());

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "plan");
        property.putString("value", "free");
        bridge.setConditionalProperty(property);
        bridge.getAppId();   // runs after the queued write on the client's executor
        // The search for pl finds the single property named plan, and its value free also appears
        // among the user properties.
        List<Bundle> found = bridge.getConditionalProperties("app", "pl");
        assertEquals(1, found.size());
        assertEquals("free", bridge.getUserProperties("app", "", false).get("plan"));
        bridge.clearConditionalProperty("plan", "app", null);
        // Called again so the queued clear finishes before the count is checked.
        bridge.getAppId();
        assertEquals(0, bridge.getConditionalProperties("app", "").size());
    }
}
