package im.getsocial.sdk.internal.core.util;

/**
 * Text of a value for the log, with passwords and tokens masked.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object value) {
        return String.valueOf(value).replaceAll("(?i)((?:password|token|accessToken)=)[^,}\\s]*", "$1***");
    }
}
