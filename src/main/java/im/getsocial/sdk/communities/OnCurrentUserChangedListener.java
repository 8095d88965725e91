package im.getsocial.sdk.communities;

/**
 * Told on the main thread when the current user changes: a new session, a switch, a reset or
 * new details.
 */
public interface OnCurrentUserChangedListener {
    void onUserChanged(CurrentUser currentUser);
}
