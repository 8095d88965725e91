package im.getsocial.sdk.ui.internal.host;

import im.getsocial.sdk.ui.internal.host.ScreenHost.Setup;

/**
 * Shows a screen with what it is given.
 */
public interface HostedScreen {
    void show(Setup host);

    static void show(HostedScreen target, Setup host) {
        target.show(host);
    }

    /**
     * Steps of a screen that need nothing of its host: nothing follows.
     */
    static void notificationStep(Setup host) {
    }

    static void resultStep(Setup host) {
    }
}
