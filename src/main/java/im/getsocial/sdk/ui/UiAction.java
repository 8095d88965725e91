package im.getsocial.sdk.ui;

/**
 * A user action on a community screen that the app may hold back or allow.
 */
public enum UiAction {
    POST_ACTIVITY,
    LIKE_ACTIVITY,
    OPEN_COMMENTS;

    /**
     * Runs the held action.
     */
    public interface Pending {
        void proceed();
    }
}
