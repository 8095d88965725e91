package im.getsocial.sdk.internal;

/**
 * An action run after a completed step.
 */
public interface StepAction {
    void getsocial();
}
