package encoding;

import java.io.IOException;

/**
 * Receives the single value a {@link ValueWriter} writes.
 */
public interface StoredEvent {
    StoredEvent writeString(String value) throws IOException;

    StoredEvent writeBoolean(boolean value) throws IOException;
}
