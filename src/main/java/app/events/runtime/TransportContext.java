/*
 * Identifies where events go by backend name, optional extras bytes and priority. equals and
 * hashCode compare extras by content rather than by array identity, so contexts built from equal
 * bytes are equal, and null extras equal only null.
 */
package app.events.runtime;

import java.util.Arrays;

/**
 * Where events go: a backend name, its extras and a priority.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        // Only backendName is checked; extras may be null, which the store matches with IS NULL.
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return (backendName.hashCode() * 31 + Arrays.hashCode(extras)) * 31 + priority;
    }
}
