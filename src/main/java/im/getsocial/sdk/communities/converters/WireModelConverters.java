package im.getsocial.sdk.communities.converters;

/**
 * Converters of the wire models to the communities models. The backend answers in the SDK's own
 * types, so a model is handed on as it is, as {@link im.getsocial.sdk.communities.converters.CommunityConverters} does.
 */
public interface WireModelConverters {
    static Object convert(Object model) {
        return model;
    }

    static Object j(Object model) {
        return model;
    }
}
