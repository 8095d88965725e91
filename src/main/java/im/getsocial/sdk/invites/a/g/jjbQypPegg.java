package im.getsocial.sdk.invites.a.g;

/**
 * The completion of an invites step run for its effect alone.
 */
public interface jjbQypPegg {
    /**
     * Nothing follows.
     */
    static void b() {
    }
}
