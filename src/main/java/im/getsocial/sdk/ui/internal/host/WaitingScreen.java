package im.getsocial.sdk.ui.internal.host;

import im.getsocial.sdk.ui.internal.host.ScreenHost.Setup;

/**
 * A screen that waits for its host.
 */
public interface WaitingScreen {
    /**
     * Told what the screen is shown with.
     */
    interface HostListener {
        void using(Setup host);
    }
}
