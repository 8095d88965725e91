package im.getsocial.sdk.invites.internal.converter;

/**
 * Converter of an invites wire model. The backend answers in the SDK's own types, so the model is
 * handed on as it is, as {@link InviteConverter} does.
 */
public interface InviteWireConverter {
    static Object convert(Object model) {
        return model;
    }
}
