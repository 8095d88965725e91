package im.getsocial.sdk.internal.validation;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.Collection;

/**
 * The validators that build the check steps of use cases.
 */
public final class Validation {
    private Validation() {
    }

    /**
     * Runs the checks in order, each a result, a step or a supplier of one; the first failing one
     * fails the whole and the rest do not run.
     */
    public static VoidResult validate(Task... checks) {
        try {
            for (Task check : checks) {
                UseCase.resolve(check.call());
            }
            return VoidResult.success();
        } catch (GetSocialError error) {
            return VoidResult.failure(error);
        }
    }

    public static VoidResult isNotNull(Object value, String name) {
        return isTrue(value != null, name + " can not be null");
    }

    public static VoidResult isNotNullOrEmpty(Task value, String name) {
        Object text = value.call();
        return isTrue(text != null && !text.toString().isEmpty(), name + " can not be null or empty");
    }

    public static VoidResult isNotNullOrEmpty(Collection<?> values, String name) {
        return isTrue(values != null && !values.isEmpty(), name + " can not be null or empty");
    }

    public static VoidResult isTrue(boolean condition, String message) {
        return condition ? VoidResult.success() : VoidResult.failure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, message));
    }
}
