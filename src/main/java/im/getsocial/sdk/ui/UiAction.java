package im.getsocial.sdk.ui;

/**
 * An action of the UI that the app may hold back.
 */
public interface UiAction {
    /**
     * The held-back action, to run when the app lets it.
     */
    interface Pending {
        void proceed();
    }
}
