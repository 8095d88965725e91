package im.getsocial.sdk.internal.j.b;

import im.getsocial.sdk.auth.internal.model.SessionUserValue;

/**
 * A session step that takes a user value.
 */
public interface jjbQypPegg {
    void k(String value, SessionUserValue user);

    static void k(jjbQypPegg target, String value, SessionUserValue user) {
        target.k(value, user);
    }
}
