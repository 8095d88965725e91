/*
 * Writes a String value as a JSON string through the encoder context. Any value that is not a
 * String fails the cast.
 */
package app.json;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void write(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).writeString((String) value);
    }
}
