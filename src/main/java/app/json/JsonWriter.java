package app.json;

import android.util.Base64;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import encoding.ContentHandler;
import encoding.FieldContext;
import encoding.StoredEvent;
import encoding.ValueWriter;

/**
 * Writes objects as JSON: numbers, arrays, collections and maps directly; other objects through
 * the object encoder (fields) or value encoder (one value) registered for their class.
 */
public final class JsonWriter implements StoredEvent, FieldContext {
    public final android.util.JsonWriter writer;
    private final Map<Class<?>, ContentHandler<?>> objectEncoders;
    private final Map<Class<?>, ValueWriter<?>> valueEncoders;
    private final ContentHandler<Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonWriter(Writer out, Map<Class<?>, ContentHandler<?>> objectEncoders, Map<Class<?>, ValueWriter<?>> valueEncoders,
            ContentHandler<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new android.util.JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // An inline object's fields go into the object being written instead of a new one.
    @SuppressWarnings("unchecked")
    public JsonWriter encode(Object value, boolean inline) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof byte[]) {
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
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else {
            ContentHandler<Object> objectEncoder = (ContentHandler<Object>) objectEncoders.get(value.getClass());
            ValueWriter<?> valueEncoder = valueEncoders.get(value.getClass());
            if (objectEncoder == null && valueEncoder != null) {
                valueEncoder.write(value, this);
            } else if (objectEncoder == null && value instanceof Enum) {
                writer.value(((Enum<?>) value).name());
            } else {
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

    public void finish() throws IOException {
        writer.flush();
    }
}
