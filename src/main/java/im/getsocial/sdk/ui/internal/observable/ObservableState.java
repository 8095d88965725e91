package im.getsocial.sdk.ui.internal.observable;

/**
 * A state of the input bar that views of a screen share.
 */
public final class ObservableState<T> {
}
