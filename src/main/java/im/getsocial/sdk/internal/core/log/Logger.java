/*
 * Sends debug, info, warn and error messages to android.util.Log under one fixed tag. Text goes
 * through String.format only when arguments are given.
 */
package im.getsocial.sdk.internal.core.log;

import android.util.Log;

/**
 * Writes SDK messages to the Android log under one tag per class.
 */
public final class Logger {
    private final String tag;

    /**
     * Package-private, so LoggerFactory builds every Logger and cuts the tag to the 23 characters
     * Android allows.
     */
    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        // With no arguments the text is logged as is, so a lone % in a plain message cannot break
        // formatting.
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public void info(String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, args.length == 0 ? format : String.format(format, args));
    }

    /**
     * The Throwable overloads log an empty message and let Log print the stack trace.
     */
    public void info(Throwable throwable) {
        Log.i(tag, "", throwable);
    }

    public void warn(Throwable throwable) {
        Log.w(tag, "", throwable);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(Throwable throwable) {
        Log.e(tag, "", throwable);
    }
}
