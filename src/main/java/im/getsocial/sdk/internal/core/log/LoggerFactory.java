package im.getsocial.sdk.internal.core.log;

/**
 * Makes the logger of a class.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return getLogger(type.getSimpleName());
    }

    public static Logger getLogger(String tag) {
        String name = "GetSocial." + tag;
        // Android log tags are limited to 23 characters.
        return new Logger(name.length() > 23 ? name.substring(0, 23) : name);
    }
}
