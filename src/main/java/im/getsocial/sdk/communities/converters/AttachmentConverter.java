/*
 * Adapts media attachment, user and chat conversions to the Func and Mapper interfaces, with the
 * kind fixed at construction deciding which conversion call and map perform. Five shared instances
 * with kinds 0 to 4 are built once in the static block. Each branch casts its input to the type it
 * expects, so passing another type raises ClassCastException.
 */
package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.core.users.converter.UserConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.media.MediaAttachment;

public final class AttachmentConverter implements Func, Mapper {

    public static final AttachmentConverter ZERO;
    public static final AttachmentConverter ONE;
    public static final AttachmentConverter TWO;
    public static final AttachmentConverter THREE;
    public static final AttachmentConverter FOUR;
    // Selects the conversion this shared instance performs.
    public final int kind;

    static {
        ZERO = new AttachmentConverter(0);
        ONE = new AttachmentConverter(1);
        TWO = new AttachmentConverter(2);
        THREE = new AttachmentConverter(3);
        FOUR = new AttachmentConverter(4);
    }

    public AttachmentConverter(int i) {
        kind = i;
    }

    @Override
    public Object call(Object input) {
        // Kind 0 converts an attachment to its API form; every other kind, such as ONE with kind
        // 1, uses the general attachment conversion.
        switch (kind) {
            case 0:
                return CommunityConverters.toApiAttachment((MediaAttachment) input);
            default:
                return CommunityConverters.convert((MediaAttachment) input);
        }
    }

    @Override
    public Object map(Object input) {
        // Only kind 3 converts a Chat; kinds 0, 1, 2 and 4 all convert a User.
        switch (kind) {
            case 2:
                return UserConverter.convert((User) input);
            case 3:
                return CommunityConverters.convert((Chat) input);
            default:
                return UserConverter.convert((User) input);
        }
    }
}
