package im.getsocial.sdk.ui.communities.impl.providers;

import im.getsocial.sdk.actions.ActionListener;

/**
 * Holds the ActionListener that a screen passes on to the screens it opens.
 */
public interface ActionListenerProvider {
    ActionListener getActionListener();
}
