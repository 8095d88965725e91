package im.getsocial.sdk.internal;

/**
 * A step that produces its result when called: a value, a finished {@link AsyncResult}, a
 * {@link DeferredStep} or a {@link DeferredValue}, which the use-case executor resolves.
 */
public interface Task {
    Object call();
}
