// Stand-in for the measurement SDK client: the analytics service can't be had, so it keeps what it is given.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class MeasurementClient {
    public static final int MAX_PROPERTIES = 25;

    public final Executor executor;
    public final String appId;
    public final String instanceId = UUID.randomUUID().toString();
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Long> exposures = new LinkedHashMap<>();
    public final Map<String, Long> exposureTimes = new HashMap<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public volatile String screenClass;
    public volatile String screenName;
    private final AtomicLong nextEventId = new AtomicLong(System.nanoTime());

    public MeasurementClient(String appId) {
        this.appId = appId;
        this.executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "measurement");
            thread.setDaemon(true);
            return thread;
        });
    }

    // Keeps the event; a screen_view event also sets the current screen.
    public synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenClass = params.getString("screen_class");
            screenName = params.getString("screen_name");
        }
    }

    public long generateEventId() {
        return nextEventId.incrementAndGet();
    }

    public synchronized void beginExposure(String adUnitId) {
        exposureTimes.put(adUnitId, System.currentTimeMillis());
    }

    // Adds the time since the matching begin to the ad unit's total exposure.
    public synchronized void endExposure(String adUnitId) {
        Long begin = exposureTimes.remove(adUnitId);
        if (begin != null) {
            Long total = exposures.get(adUnitId);
            exposures.put(adUnitId, (total == null ? 0L : total) + System.currentTimeMillis() - begin);
        }
    }

    // Replaces the property of that name; a new name beyond the origin's limit is dropped.
    public synchronized void setConditionalProperty(Bundle property) {
        String origin = property.getString("origin");
        int before = getConditionalProperties(origin, null).size();
        clearConditionalProperty(property.getString("name"), origin, null);
        if (before == getConditionalProperties(origin, null).size() && before >= getMaxProperties(origin)) {
            return;
        }
        conditionalProperties.add(new Bundle(property));
    }

    public synchronized void clearConditionalProperty(String name, String origin, Bundle params) {
        for (int i = conditionalProperties.size() - 1; i >= 0; i--) {
            Bundle property = conditionalProperties.get(i);
            if (name != null && name.equals(property.getString("name"))
                    && (origin == null || origin.equals(property.getString("origin")))) {
                conditionalProperties.remove(i);
            }
        }
    }

    public synchronized List<Bundle> getConditionalProperties(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString("name", "");
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (namePrefix == null || name.startsWith(namePrefix))) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    public int getMaxProperties(String origin) {
        return MAX_PROPERTIES;
    }

    // The values of the kept conditional properties; names starting with '_' are internal.
    public synchronized Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> properties = new HashMap<>();
        for (Bundle property : getConditionalProperties(origin, namePrefix)) {
            String name = property.getString("name", "");
            if (includeInternal || !name.startsWith("_")) {
                properties.put(name, property.get("value"));
            }
        }
        return properties;
    }
}
