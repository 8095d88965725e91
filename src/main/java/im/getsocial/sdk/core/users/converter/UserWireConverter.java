package im.getsocial.sdk.core.users.converter;

/**
 * Converts a wire user model. The backend answers in the SDK's own types, so the model is handed
 * on as it is, as {@link UserConverter} does.
 */
public interface UserWireConverter {
    static Object convert(Object model) {
        return model;
    }
}
