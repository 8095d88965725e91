package im.getsocial.sdk.auth.internal.validation;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.DeferredStep;

import java.util.Map;

/**
 * Checks of the current-user calls' arguments.
 */
public final class UserValidation {
    private UserValidation() {
    }

    /**
     * An identity needs a provider id, a user id and an access token.
     */
    public static DeferredStep validateIdentity(Identity identity) {
        return new DeferredStep(() -> {
            if (identity == null) {
                throw new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "Identity can not be null");
            }
            requireText(identity.getProviderId(), "Identity provider id");
            requireText(identity.getProviderUserId(), "Identity user id");
            requireText(identity.getAccessToken(), "Identity access token");
        });
    }

    /**
     * An update must change something.
     */
    public static DeferredStep validateUpdate(UserUpdateRequest update) {
        return new DeferredStep(() -> {
            if (update == null) {
                throw new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "UserUpdate can not be null");
            }
            if (update.displayName == null && update.avatarUrl == null && update.getAvatar() == null) {
                throw new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "UserUpdate changes nothing");
            }
        });
    }

    /**
     * A check of a properties map: no call in the tree makes one yet.
     */
    public static DeferredStep validateProperties(Map properties, String name) {
        throw new UnsupportedOperationException("no current-user call checks " + name + " yet");
    }

    private static void requireText(String value, String name) throws GetSocialError {
        if (value == null || value.trim().isEmpty()) {
            throw new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, name + " can not be empty");
        }
    }
}
