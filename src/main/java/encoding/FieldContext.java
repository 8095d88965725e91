package encoding;

import java.io.IOException;

/**
 * Receives the named fields of the object being written.
 */
public interface FieldContext {
    FieldContext add(String name, Object value) throws IOException;
}
