package im.getsocial.sdk.ui.internal.host;

/**
 * A screen host of the UI.
 */
public interface ScreenHost {
    /**
     * What a screen is shown with.
     */
    interface Setup {
        /**
         * The host's part in a referral, such as the invites.
         */
        void referral();
    }
}
