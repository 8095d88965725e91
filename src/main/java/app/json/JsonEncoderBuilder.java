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

import encoding.ContentHandler;
import encoding.StoredEvent;
import encoding.ValueWriter;

/**
 * Holds two encoder maps. Registering a class in one map removes it from the other, so each class
 * has at most one encoder.
 */
public final class JsonEncoderBuilder implements EncoderRegistry<JsonEncoderBuilder> {

    public static final DateEncoder DATE_ENCODER = new DateEncoder(null);
    public final Map<Class<?>, ContentHandler<?>> valueEncoders = new HashMap<>();
    public final Map<Class<?>, ValueWriter<?>> typeEncoders = new HashMap<>();
    public ContentHandler<Object> fallbackEncoder = FallbackEncoder.INSTANCE;
    public boolean ignoreNullValues = false;

    /**
     * Default writers for String, Boolean and Date. Calling registerEncoder for the same class
     * replaces them.
     */
    public JsonEncoderBuilder() {
        this.typeEncoders.put(String.class, StringEncoder.INSTANCE);
        this.valueEncoders.remove(String.class);
        this.typeEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        this.valueEncoders.remove(Boolean.class);
        this.typeEncoders.put(Date.class, DATE_ENCODER);
        this.valueEncoders.remove(Date.class);
    }

    @Override
    public EncoderRegistry registerEncoder(Class type, ContentHandler contentHandler) {
        this.valueEncoders.put(type, contentHandler);
        typeEncoders.remove(type);
        return this;
    }

    public static final class DateEncoder implements ValueWriter {
        /**
         * The literal 'Z' suffix is correct only because the formatter is set to UTC below.
         */
        public static final DateFormat ISO_FORMAT = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.US);

        static {
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * The argument is ignored; DATE_ENCODER passes null.
         */
        public DateEncoder(JsonEncoderConfig jsonEncoderConfig) {
        }

        @Override
        public void write(Object obj, Object obj2) throws IOException {
            // obj must be a Date; it is written as a UTC string with milliseconds. The shared
            // formatter is not thread-safe, so one thread formats at a time.
            Date date = (Date) obj;
            synchronized (ISO_FORMAT) {
                ((StoredEvent) obj2).writeString(ISO_FORMAT.format(date));
            }
        }
    }
}
