/*
 * Reads one JSON object from reader with android.util.JsonReader and returns a ResponseBody
 * holding nextRequestWaitMillis, skipping every other key.
 */
package app.transport.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a send answer: {"nextRequestWaitMillis": n}, n as a number or a string; absent means 0.
 */
public final class JsonParser {
    private JsonParser() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            long wait = 0;
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    // Peeking lets a quoted value like "3600" go through Long.parseLong; a
                    // non-numeric string throws NumberFormatException, and a repeated key keeps
                    // the last value.
                    wait = json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong();
                } else {
                    json.skipValue();
                }
            }
            json.endObject();
            return new ResponseBody(wait);
        } finally {
            json.close();
        }
    }
}
