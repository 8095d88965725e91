package im.getsocial.sdk.internal.core.rpc.errors;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.hades.model.ApiException;

/**
 * The SDK error of a backend error answer: same code, same message.
 */
public final class ApiErrorMapper {
    private ApiErrorMapper() {
    }

    public static GetSocialError toError(ApiException exception) {
        return new GetSocialError(exception.code, exception.getMessage());
    }
}
