package im.getsocial.sdk.actions;

/**
 * Handles the actions that the SDK's content carries.
 */
public interface ActionListener {
    void handleAction(Action action);
}
