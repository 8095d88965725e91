package im.getsocial.sdk.ui;

import im.getsocial.sdk.actions.Action;

/**
 * The UI's entry for actions (SocialUiManager.handleAction).
 */
public interface jjbQypPegg {
    static void getsocial(Action action) {
        throw new UnsupportedOperationException("joined by the issue \"Social UI: the activity feed\"");
    }
}
