package im.getsocial.sdk.ui.communities.internal;

/**
 * Steps of the community screens' presenters.
 */
public final class BaseEntityPresenter {
    private BaseEntityPresenter() {
    }

    /**
     * The end of an action whose success changes nothing on screen.
     */
    public static void notifyCompleted() {
    }
}
