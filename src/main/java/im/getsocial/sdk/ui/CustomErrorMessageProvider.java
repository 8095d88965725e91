package im.getsocial.sdk.ui;

/**
 * Gives the text a screen shows for an error.
 */
public interface CustomErrorMessageProvider {
    String getErrorMessage(int errorCode, String errorMessage);
}
