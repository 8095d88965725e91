package im.getsocial.sdk.communities.a.b;

/**
 * Converters of the wire models to the communities models. The backend answers in the SDK's own
 * types, so a model is handed on as it is, as {@link im.getsocial.sdk.communities.converters.CommunityConverters} does.
 */
public interface jjbQypPegg {
    static Object getsocial(Object model) {
        return model;
    }

    static Object j(Object model) {
        return model;
    }
}
