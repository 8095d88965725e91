/*
 * Static wrappers over the platform Log; debug formats and writes only when the tag is loggable at
 * DEBUG, while info and error always write.
 */
package app.logging;

import android.util.Log;

/**
 * Logs under a component tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String format, Object argument) {
        // Checked first, so String.format is skipped when debug output is off.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
