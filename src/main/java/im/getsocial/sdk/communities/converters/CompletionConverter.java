/*
 * Bundles several payload conversions behind Func and Mapper, and also acts as a
 * CompletionCallback. The kind passed to the constructor selects the branch that call and map
 * take, and six shared instances with kinds 0 to 5 are created once in the static block. Inputs
 * are cast without checks, so a mismatched type raises ClassCastException. The completion callback
 * ignores kind, so every instance reacts to success the same way.
 */
package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Poll;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.core.users.converter.UserConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.network.payload.NotificationPayload;
import im.getsocial.sdk.ui.communities.internal.BaseEntityPresenter;

public final class CompletionConverter implements Func, Mapper, CompletionCallback {

    public static final CompletionConverter ZERO;
    public static final CompletionConverter ONE;
    public static final CompletionConverter TWO;
    public static final CompletionConverter THREE;
    public static final CompletionConverter FOUR;
    public static final CompletionConverter FIVE;
    // Selects the conversion this shared instance performs.
    public final int kind;

    static {
        ZERO = new CompletionConverter(0);
        ONE = new CompletionConverter(1);
        TWO = new CompletionConverter(2);
        THREE = new CompletionConverter(3);
        FOUR = new CompletionConverter(4);
        FIVE = new CompletionConverter(5);
    }

    public CompletionConverter(int i) {
        kind = i;
    }

    @Override
    public Object call(Object input) {
        // Kind 0 converts a notification payload; any other kind converts a Poll.
        switch (kind) {
            case 0:
                return CommunityConverters.convert((NotificationPayload) input);
            default:
                return CommunityConverters.convert((Poll) input);
        }
    }

    @Override
    public Object map(Object input) {
        // Kind 2 converts user votes through ApiClient, kind 3 converts an activity, and kinds 0,
        // 1, 4 and 5 convert a User.
        switch (kind) {
            case 2:
                return ApiClient.convert((UserVotes) input);
            case 3:
                return CommunityConverters.convert((GetSocialActivity) input);
            default:
                return UserConverter.convert((User) input);
        }
    }

    @Override
    public void onSuccess() {
        BaseEntityPresenter.notifyCompleted();
    }
}
