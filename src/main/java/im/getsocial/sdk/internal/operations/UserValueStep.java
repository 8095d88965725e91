package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.auth.internal.model.SessionUserValue;

/**
 * A session step that takes a user value.
 */
public interface UserValueStep {
    void accept(String value, SessionUserValue user);

    static void accept(UserValueStep target, String value, SessionUserValue user) {
        target.accept(value, user);
    }
}
