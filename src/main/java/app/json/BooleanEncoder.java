/*
 * Writes a Boolean value as a JSON boolean through the encoder context. Any value that is not a
 * Boolean fails the cast.
 */
package app.json;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void write(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).writeBoolean((Boolean) value);
    }
}
