/*
 * Holds the per-type encoders for JSON output. Value encoders write one scalar through the
 * context, and object encoders are registered by callers. A new builder starts with value encoders
 * for String, Boolean and Date. Registering an object encoder for a type drops that type's value
 * encoder, so each registration leaves the type in only one of the two maps. Dates are written as
 * UTC timestamps with milliseconds through one shared formatter.
 */
package app.json;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import config.EncoderRegistry;

import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class JsonEncoderBuilder implements EncoderRegistry<JsonEncoderBuilder> {

    /**
     * Shared by every builder. The constructor argument is ignored, so null is accepted.
     */
    public static final DateEncoder DATE_ENCODER = new DateEncoder(null);
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public ObjectEncoder<Object> fallbackEncoder = FallbackEncoder.INSTANCE;
    public boolean ignoreNullValues = false;

    public JsonEncoderBuilder() {
        this.valueEncoders.put(String.class, StringEncoder.INSTANCE);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public EncoderRegistry registerEncoder(Class type, ObjectEncoder encoder) {
        // Removing the value encoder afterwards means a type is no longer handled both ways. For
        // example, registering for Date replaces the built-in date string. The builder returns
        // itself so calls can chain.
        this.objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder {
        public static final DateFormat ISO_FORMAT = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.US);

        static {
            // This makes the literal Z in the pattern match the output. With it, epoch zero
            // formats as 1970-01-01T00:00:00.000Z.
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public DateEncoder(JsonDataEncoder dataEncoder) {
        }

        @Override
        public void write(Object value, Object context) throws IOException {
            // value must be a Date; it is written as a UTC string with milliseconds. The shared
            // formatter is not thread-safe, so one thread formats at a time.
            Date date = (Date) value;
            synchronized (ISO_FORMAT) {
                ((ValueEncoderContext) context).writeString(ISO_FORMAT.format(date));
            }
        }
    }
}
