/*
 * Builds a fresh JsonWriter for each call from the builder's encoder maps, fallback encoder and
 * null-handling flag, writes one top-level value and flushes it.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import app.encoding.DataEncoder;

/**
 * Encodes objects to JSON with the encoders registered in its builder.
 */
public final class JsonDataEncoder implements DataEncoder {
    public final JsonEncoderBuilder builder;

    public JsonDataEncoder(JsonEncoderBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void encode(Object value, Writer writer) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        jsonWriter.encode(value, false);
        // Flushes, so nothing stays buffered between the platform writer and the given Writer.
        jsonWriter.finish();
    }

    @Override
    public String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            // The String form declares no checked exception, so an IOException from encoding is
            // rethrown wrapped in IllegalStateException.
            encode(value, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }
}
