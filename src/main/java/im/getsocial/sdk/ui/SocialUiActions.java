/*
 * Passes an action to the SocialUiManager that Injector.get returns, so callers need no manager of
 * their own.
 */
package im.getsocial.sdk.ui;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.ui.internal.SocialUiManager;

/**
 * The UI's entry for actions (SocialUiManager.handleAction).
 */
public interface SocialUiActions {
    static void handleAction(Action action) {
        Injector.get(SocialUiManager.class).handleAction(action);
    }
}
