package encoding;

import java.io.IOException;

/**
 * Writes an object of one type as the named fields of a JSON object.
 */
public interface ObjectEncoder<T> {
    void encode(T value, FieldContext context) throws IOException;
}
