package im.getsocial.sdk.invites.a.j;

/**
 * Completes an invites step.
 */
public interface zoToeBNOjF {
    void c();

    static void c(zoToeBNOjF target) {
        target.c();
    }
}
