/*
 * Checks that JsonDataEncoder writes objects through an ObjectEncoder registered on
 * JsonEncoderBuilder. It covers strings, booleans, dates and numbers inside a list, the builder's
 * ignoreNullValues flag, and failure on a type with no encoder.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.encoding.EncodingException;
import encoding.ObjectEncoder;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonEncodingTest {
    static final class Sketch {
        final String name = "cat";
        final Boolean shared = true;
        /**
         * A fixed millisecond instant, so the expected text can hold an exact UTC timestamp that
         * keeps its milliseconds.
         */
        final Date created = new Date(1700000000123L);
        final String style = null;
    }

    @Test
    public void encodesObjectsWithStringBooleanAndDateWriters() {
        JsonEncoderBuilder builder = new JsonEncoderBuilder();
        builder.registerEncoder(Sketch.class, (ObjectEncoder<Sketch>) (sketch, fields) -> fields
                .add("name", sketch.name).add("shared", sketch.shared).add("created", sketch.created)
                .add("style", sketch.style));
        JsonDataEncoder config = new JsonDataEncoder(builder);
        assertEquals("[{\"name\":\"cat\",\"shared\":true,\"created\":\"2023-11-14T22:13:20.123Z\",\"style\":null},7]",
                config.encode(Arrays.asList(new Sketch(), 7)));
        // The flag is set on the builder after the encoder was made, and the next encode already
        // drops the null style field. So the flag is read at encode time, not copied at
        // construction.
        builder.ignoreNullValues = true;
        assertEquals("{\"name\":\"cat\",\"shared\":true,\"created\":\"2023-11-14T22:13:20.123Z\"}", config.encode(new Sketch()));
        // A plain Object has no registered encoder, so encoding it throws EncodingException.
        assertThrows(EncodingException.class, () -> config.encode(new Object()));
    }
}
