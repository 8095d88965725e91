package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.auth.internal.model.SessionUserValue;

/**
 * A session step that takes a user value.
 */
public interface UserValueStep {
    void k(String value, SessionUserValue user);

    static void k(UserValueStep target, String value, SessionUserValue user) {
        target.k(value, user);
    }
}
