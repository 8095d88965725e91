package im.getsocial.sdk.ui;

/**
 * Told when a screen opens and when it closes.
 */
public interface ViewStateListener {
    void onOpen();

    void onClose();
}
