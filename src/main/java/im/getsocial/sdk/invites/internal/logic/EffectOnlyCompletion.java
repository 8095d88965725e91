package im.getsocial.sdk.invites.internal.logic;

/**
 * The completion of an invites step run for its effect alone.
 */
public interface EffectOnlyCompletion {
    /**
     * Nothing follows.
     */
    static void complete() {
    }
}
