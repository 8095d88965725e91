/*
 * Holds one event built through Builder, which collects fields and hands itself to the constructor
 * for checking. transportName, encoding and payload are required; code may stay null, both times
 * default to 0 and metadata to empty. toBuilder copies the fields into a fresh builder, so a
 * changed copy can be made without touching the original.
 */
package app.events.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.events.codec.Encoding;

/**
 * One event: its transport, payload, times, optional code and metadata.
 */
public final class Event {
    public final String transportName;
    public final Integer code;
    public final Encoding encoding;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    Event(Builder builder) {
        // Checked at build time, so a builder missing any of the three throws
        // IllegalStateException instead of producing a partial event.
        if (builder.transportName == null || builder.encoding == null || builder.payload == null) {
            throw new IllegalStateException("Missing required properties: transportName, encoding or payload");
        }
        this.transportName = builder.transportName;
        this.code = builder.code;
        this.encoding = builder.encoding;
        // The array is kept as passed, so later writes to it by the caller show through this
        // event.
        this.payload = builder.payload;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        // Copied and wrapped, so later builder changes don't reach the event and callers can't
        // modify its metadata.
        this.metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.transportName = transportName;
        builder.code = code;
        builder.encoding = encoding;
        builder.payload = payload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        // The builder gets its own copy of the metadata, so adding entries to it leaves this event
        // unchanged.
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        String transportName;
        Integer code;
        Encoding encoding;
        byte[] payload;
        long eventMillis;
        long uptimeMillis;
        final Map<String, String> metadata = new HashMap<>();

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        /**
         * Encoding and payload are set together, as the constructor requires both.
         */
        public Builder setPayload(Encoding encoding, byte[] payload) {
            this.encoding = encoding;
            this.payload = payload;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        /**
         * A repeated name replaces the earlier value.
         */
        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }
}
