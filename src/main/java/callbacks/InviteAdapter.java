/*
 * Packs several small SDK callback bodies into one class, so that a single instance can serve as a
 * failure callback, a Func and a Mapper. The final int variant picks which conversion call(Object)
 * and map() perform. Each branch casts its argument to the wire type it expects, so any other type
 * throws ClassCastException. onFailure ignores the variant and always hands the error to
 * ActionResultLogger.
 */
package callbacks;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.internal.ActionResultLogger;
import im.getsocial.sdk.core.users.converter.UserWireConverter;
import im.getsocial.sdk.communities.converters.WireModelConverters;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.wire.InviteWireModel;
import im.getsocial.sdk.internal.wire.LtdkxuqYiu;
import im.getsocial.sdk.internal.wire.bh;
import im.getsocial.sdk.internal.wire.cq;
import im.getsocial.sdk.internal.wire.mOofnqOrXu;
import im.getsocial.sdk.invites.internal.converter.InviteWireConverter;

public final class InviteAdapter implements FailureCallback, Func, Mapper {
    public static final InviteAdapter ZERO = new InviteAdapter(0);
    public static final InviteAdapter ONE = new InviteAdapter(1);
    public static final InviteAdapter TWO = new InviteAdapter(2);
    public static final InviteAdapter THREE = new InviteAdapter(3);
    public static final InviteAdapter FOUR = new InviteAdapter(4);
    public static final InviteAdapter FIVE = new InviteAdapter(5);

    // Selects which of the shared bodies call(Object) and map() run
    public final int variant;

    /**
     * Any int is accepted. A value with no case of its own falls to the default branch of each
     * switch, so FOUR and FIVE behave exactly like ZERO.
     */
    public InviteAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call(Object input) {
        // Only variant 1 converts a cq through UserWireConverter. Every other variant, for example
        // TWO, casts the input to InviteWireModel.
        switch (variant) {
            case 1:
                return UserWireConverter.convert((cq) input);
            default:
                return InviteWireConverter.convert((InviteWireModel) input);
        }
    }

    @Override
    public Object map(Object value) {
        // Variant 2 casts to bh and 3 casts to LtdkxuqYiu. ZERO, ONE, FOUR and FIVE all cast to
        // mOofnqOrXu.
        switch (variant) {
            case 2:
                return WireModelConverters.convert((bh) value);
            case 3:
                return WireModelConverters.convert((LtdkxuqYiu) value);
            default:
                return WireModelConverters.convert((mOofnqOrXu) value);
        }
    }

    @Override
    public void onFailure(GetSocialError error) {
        ActionResultLogger.logFailure(error);
    }
}
