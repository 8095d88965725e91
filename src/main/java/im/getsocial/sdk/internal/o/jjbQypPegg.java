package im.getsocial.sdk.internal.o;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.pdwpUtZXDT;

/**
 * The check step of a use case, and the validators that build checks.
 */
public interface jjbQypPegg extends im.getsocial.sdk.internal.jjbQypPegg {

    /**
     * Runs the checks in order; the first failing one fails the whole.
     */
    static pdwpUtZXDT validate(pdwpUtZXDT... checks) {
        return new pdwpUtZXDT(() -> {
            for (pdwpUtZXDT check : checks) {
                check.await();
            }
        });
    }

    static pdwpUtZXDT c(Object value, String name) {
        return isNotNull(value, name);
    }

    static pdwpUtZXDT isNotNull(Object value, String name) {
        return new pdwpUtZXDT(() -> {
            if (value == null) {
                throw new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, name + " can not be null");
            }
        });
    }
}
