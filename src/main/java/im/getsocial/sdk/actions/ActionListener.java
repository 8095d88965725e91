package im.getsocial.sdk.actions;

/**
 * Carries out actions, such as opening a screen of the SDK's UI.
 */
public interface ActionListener {
    void handleAction(Action action);
}
