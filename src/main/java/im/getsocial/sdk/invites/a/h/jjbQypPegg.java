package im.getsocial.sdk.invites.a.h;

/**
 * Converter of an invites wire model. The backend answers in the SDK's own types, so the model is
 * handed on as it is, as {@link im.getsocial.sdk.invites.internal.converter.InviteConverter} does.
 */
public interface jjbQypPegg {
    static Object getsocial(Object model) {
        return model;
    }
}
