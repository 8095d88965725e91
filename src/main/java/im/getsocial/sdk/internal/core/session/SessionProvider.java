/*
 * Reads the session token from the injected AppState on each call, so it follows the current
 * state.
 */
package im.getsocial.sdk.internal.core.session;

import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.state.AppState;

/**
 * The token of the current session.
 */
public final class SessionProvider {
    @Inject
    public AppState appState;

    public String getSession() {
        return appState.getSession();
    }
}
