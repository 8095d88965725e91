package encoding;

import java.io.IOException;

/**
 * Receives the single value a {@link ValueEncoder} writes.
 */
public interface ValueEncoderContext {
    ValueEncoderContext writeString(String value) throws IOException;

    ValueEncoderContext writeBoolean(boolean value) throws IOException;
}
