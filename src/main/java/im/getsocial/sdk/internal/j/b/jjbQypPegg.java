package im.getsocial.sdk.internal.j.b;

/**
 * A session step that takes a user value.
 */
public interface jjbQypPegg {
    void k(String value, im.getsocial.sdk.a.a.a.upgqDBbsrL user);

    static void k(jjbQypPegg target, String value, im.getsocial.sdk.a.a.a.upgqDBbsrL user) {
        target.k(value, user);
    }
}
