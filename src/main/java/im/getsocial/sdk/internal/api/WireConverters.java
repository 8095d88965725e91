package im.getsocial.sdk.internal.api;

/**
 * Converters of the API client's wire models. The backend answers in the SDK's own types, so a
 * model is handed on as it is, as the converters of {@link im.getsocial.sdk.internal.core.ApiClient} do.
 */
public final class WireConverters {
    private WireConverters() {
    }

    public static Object N(Object model) {
        return model;
    }

    public static Object b1(Object model) {
        return model;
    }

    public static Object w0(Object model) {
        return model;
    }

    public static Object g0(Object model) {
        return model;
    }

    public static Object k1(Object model) {
        return model;
    }

    public static Object L0(Object model) {
        return model;
    }

    public static Object l1(Object model) {
        return model;
    }

    public static Object m2(Object model) {
        return model;
    }
}
