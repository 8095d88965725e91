package encoding;

import java.io.IOException;

/**
 * Writes a value of one type as a single JSON value through a {@link ValueEncoderContext}.
 */
public interface ValueEncoder<T> {
    void write(Object value, Object context) throws IOException;
}
