/*
 * Passes an action to the ActionListener the Injector holds; if that lookup throws
 * IllegalStateException, logs a warning with the action's type and drops the action.
 */
package im.getsocial.sdk.actions.internal.usecase;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

/**
 * Hands an action to the action listener the SDK was given.
 */
public final class ProcessActionUseCase {
    private static final Logger logger = LoggerFactory.getLogger(ProcessActionUseCase.class);

    public void process(Action action) {
        ActionListener listener;
        try {
            listener = Injector.get(ActionListener.class);
        } catch (IllegalStateException e) {
            logger.warn("No action listener, action %s is not handled", action == null ? null : action.getType());
            return;
        }
        // Kept outside the try, so an exception from the listener reaches the caller instead of
        // being logged as a missing listener.
        listener.handleAction(action);
    }
}
