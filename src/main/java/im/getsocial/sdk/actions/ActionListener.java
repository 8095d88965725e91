package im.getsocial.sdk.actions;

import im.getsocial.sdk.actions.Action;

/**
 * Handles an action.
 */
public interface ActionListener {
    void handleAction(Action action);
}
