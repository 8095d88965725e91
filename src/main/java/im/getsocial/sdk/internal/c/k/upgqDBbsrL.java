package im.getsocial.sdk.internal.c.k;

/**
 * An action run after a completed step.
 */
public interface upgqDBbsrL {
    void getsocial();
}
