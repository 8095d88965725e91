package app.json;

import java.io.IOException;

import encoding.StoredEvent;
import encoding.ValueWriter;

public final class StringEncoder implements ValueWriter {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        String str = (String) obj;
        StoredEvent context = (StoredEvent) obj2;
        context.writeString(str);
    }
}
