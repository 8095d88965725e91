package im.getsocial.sdk.ui;

/**
 * Told of each UI action before it runs; the action runs only when pending.proceed() is called.
 */
public interface UiActionListener {
    void onUiAction(UiAction action, UiAction.Pending pending);
}
