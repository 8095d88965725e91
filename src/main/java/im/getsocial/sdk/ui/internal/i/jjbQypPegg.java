package im.getsocial.sdk.ui.internal.i;

/**
 * A screen host of the UI.
 */
public interface jjbQypPegg {
    /**
     * What a screen is shown with.
     */
    interface upgqDBbsrL {
        /**
         * The host's part in a referral, such as the invites.
         */
        void referral();
    }
}
