/*
 * Wraps user, group member, group and mention conversions as Func and Mapper objects, where the
 * kind chosen at construction decides which conversion each method runs. The static block builds
 * five shared instances with kinds 0 to 4. Inputs are cast to the branch's expected type, so
 * another type raises ClassCastException.
 */
package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.internal.converter.QueryConverter;
import im.getsocial.sdk.core.users.converter.UserConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.network.payload.UserPayload;

public final class ResponseConverter implements Func, Mapper {

    public static final ResponseConverter ZERO;
    public static final ResponseConverter ONE;
    public static final ResponseConverter TWO;
    public static final ResponseConverter THREE;
    public static final ResponseConverter FOUR;
    // Selects the conversion this shared instance performs.
    public final int kind;

    static {
        ZERO = new ResponseConverter(0);
        ONE = new ResponseConverter(1);
        TWO = new ResponseConverter(2);
        THREE = new ResponseConverter(3);
        FOUR = new ResponseConverter(4);
    }

    public ResponseConverter(int i) {
        kind = i;
    }

    @Override
    public Object call(Object input) {
        // Kind 0 converts a user payload; all other kinds convert a group member.
        switch (kind) {
            case 0:
                return UserConverter.convert((UserPayload) input);
            default:
                return CommunityConverters.convert((GroupMember) input);
        }
    }

    @Override
    public Object map(Object input) {
        // Kind 2 turns a Group into its query-side form, kind 3 converts a User, and the remaining
        // kinds convert a Mention through ApiClient.
        switch (kind) {
            case 2:
                return QueryConverter.toGroup((Group) input);
            case 3:
                return UserConverter.convert((User) input);
            default:
                return ApiClient.convert((Mention) input);
        }
    }
}
