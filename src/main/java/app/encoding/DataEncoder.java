package app.encoding;

import java.io.IOException;
import java.io.Writer;

/**
 * Encodes an object, with the encoders it was configured with.
 */
public interface DataEncoder {
    void encode(Object value, Writer writer) throws IOException;

    String encode(Object value);
}
