/*
 * Implements both encoder contexts over the platform android.util.JsonWriter: object encoders call
 * add to write named fields, and value encoders call writeString or writeBoolean to write one
 * value. encode picks a form by checking, in order, null, Number, byte[], other arrays,
 * Collection, Map, then the encoders registered for the value's exact class, and nested values
 * recurse through encode and add. One instance writes one document, and finish flushes it.
 */
package app.json;

import android.util.Base64;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import encoding.FieldContext;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

/**
 * Writes objects as JSON: numbers, arrays, collections and maps directly; other objects through
 * the object encoder (fields) or value encoder (one value) registered for their class.
 */
public final class JsonWriter implements ValueEncoderContext, FieldContext {
    public final android.util.JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonWriter(Writer out, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new android.util.JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // An inline object's fields go into the object being written instead of a new one.
    @SuppressWarnings("unchecked")
    public JsonWriter encode(Object value, boolean inline) throws IOException {
        // A null element or top-level value is written as JSON null; add may skip a null field
        // before reaching here.
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof byte[]) {
            // Byte arrays become one no-wrap Base64 string rather than an array of numbers,
            // because they are checked before other arrays.
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                encode(Array.get(value, i), false);
            }
            writer.endArray();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) value) {
                encode(element, false);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become names through String.valueOf, so the key 1 becomes "1" and a null
                // key becomes "null".
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else {
            // Lookups use the exact runtime class, so a subclass of a registered class isn't
            // matched; Strings and Booleans also reach this branch and need a registered encoder.
            ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
            ValueEncoder<?> valueEncoder = valueEncoders.get(value.getClass());
            // An object encoder takes precedence; without one, a value encoder is used, then an
            // enum's constant name.
            if (objectEncoder == null && valueEncoder != null) {
                valueEncoder.write(value, this);
            } else if (objectEncoder == null && value instanceof Enum) {
                writer.value(((Enum<?>) value).name());
            } else {
                // An inline value's fields go into the object already open, so the caller must
                // have begun one; otherwise they are wrapped in a new object.
                if (!inline) {
                    writer.beginObject();
                }
                (objectEncoder != null ? objectEncoder : fallbackEncoder).encode(value, this);
                if (!inline) {
                    writer.endObject();
                }
            }
        }
        return this;
    }

    @Override
    public JsonWriter add(String name, Object value) throws IOException {
        // With ignoreNullValues a null field is left out, name included; otherwise it is written
        // as null.
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return encode(value, false);
    }

    @Override
    public JsonWriter writeString(String value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter writeBoolean(boolean value) throws IOException {
        writer.value(value);
        return this;
    }

    /**
     * Flushes the platform writer without closing it or the underlying Writer.
     */
    public void finish() throws IOException {
        writer.flush();
    }
}
