package app.json;

import java.io.IOException;

import encoding.StoredEvent;
import encoding.ValueWriter;

public final class BooleanEncoder implements ValueWriter {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        Boolean boolVar = (Boolean) obj;
        StoredEvent context = (StoredEvent) obj2;
        context.writeBoolean(boolVar);
    }
}
