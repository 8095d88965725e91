/*
 * Wraps attachment, user, reaction, poll option and chat message conversions as Func and Mapper
 * objects, where the kind fixed at construction picks the branch each method runs. The static
 * block creates five shared instances with kinds 0 to 4. Inputs are cast to the branch's type, so
 * a wrong argument raises ClassCastException.
 */
package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.PollOption;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.core.users.converter.UserConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.network.payload.UserPayload;
import im.getsocial.sdk.media.MediaAttachment;

public final class ErrorConverter implements Func, Mapper {

    public static final ErrorConverter ZERO;
    public static final ErrorConverter ONE;
    public static final ErrorConverter TWO;
    public static final ErrorConverter THREE;
    public static final ErrorConverter FOUR;
    // Selects the conversion this shared instance performs.
    public final int kind;

    static {
        ZERO = new ErrorConverter(0);
        ONE = new ErrorConverter(1);
        TWO = new ErrorConverter(2);
        THREE = new ErrorConverter(3);
        FOUR = new ErrorConverter(4);
    }

    public ErrorConverter(int i) {
        kind = i;
    }

    @Override
    public Object call(Object input) {
        // Kind 0 turns a media attachment into an attachment reference; every other kind converts
        // a user payload.
        switch (kind) {
            case 0:
                return CommunityConverters.toAttachmentReference((MediaAttachment) input);
            default:
                return UserConverter.convert((UserPayload) input);
        }
    }

    @Override
    public Object map(Object input) {
        // Kind 2 converts user reactions, kind 3 converts a poll option through ApiClient, and all
        // remaining kinds convert a chat message.
        switch (kind) {
            case 2:
                return CommunityConverters.convert((UserReactions) input);
            case 3:
                return ApiClient.convert((PollOption) input);
            default:
                return ApiClient.convert((ChatMessage) input);
        }
    }
}
