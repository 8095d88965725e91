package app.json;

import app.encoding.EncodingException;

import encoding.FieldContext;
import encoding.ObjectEncoder;

// Used for objects of a class that has no encoder: refuses them.
public final class FallbackEncoder implements ObjectEncoder<Object> {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public void encode(Object value, FieldContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
