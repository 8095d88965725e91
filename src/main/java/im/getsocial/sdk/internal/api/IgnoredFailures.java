package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * The failure of a call run for its effect alone: nothing waits for it, so it is logged.
 */
public interface IgnoredFailures {
    static void b(GetSocialError error) {
        UseCase.logger.warn("Request failed: %s", error);
    }
}
