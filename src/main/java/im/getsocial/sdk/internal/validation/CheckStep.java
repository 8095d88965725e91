package im.getsocial.sdk.internal.validation;

import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.Task;

/**
 * The check step of a use case; {@link im.getsocial.sdk.internal.validation.Validation} builds
 * checks.
 */
public interface CheckStep extends Task {

    static DeferredStep c(Object value, String name) {
        return im.getsocial.sdk.internal.validation.Validation.isNotNull(value, name);
    }
}
