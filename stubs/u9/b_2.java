// Stand-in for OkHttp's internal Util (obfuscated u9.b_2): duration check for timeouts.
package u9;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    /** Returns the duration in milliseconds, refusing negative, too large or rounded-to-zero values. */
    public static int b(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }
}
