package callbacks;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.actions.internal.ActionResultLogger;
import im.getsocial.sdk.communities.converters.WireModelConverters;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.WireConverters;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.wire.NCCQnZfVBn;
import im.getsocial.sdk.internal.wire.gnmRLOtbDV;
import im.getsocial.sdk.internal.wire.jMsobIMeui;
import im.getsocial.sdk.internal.wire.pZSYYAUoVj;
import im.getsocial.sdk.internal.operations.StoredUserSession;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.ui.internal.host.WaitingScreen.HostListener;
import im.getsocial.sdk.ui.internal.host.ScreenHost.Setup;
import im.getsocial.sdk.notifications.internal.mapper.NotificationWireConverter;

import java.util.List;

/**
 * call(Object) and map() switch on different values. Variant 1 changes only call(Object), and 2 or
 * 3 change only map().
 */
public final class ReferralAdapter implements Callback, Func, Mapper, Task,
        HostListener {
    /**
     * These are stateless apart from the final variant, so the constants are shared rather than
     * created per use.
     */
    public static final ReferralAdapter ZERO = new ReferralAdapter(0);
    public static final ReferralAdapter ONE = new ReferralAdapter(1);
    public static final ReferralAdapter TWO = new ReferralAdapter(2);
    public static final ReferralAdapter THREE = new ReferralAdapter(3);
    public static final ReferralAdapter FOUR = new ReferralAdapter(4);
    public static final ReferralAdapter FIVE = new ReferralAdapter(5);
    public static final ReferralAdapter SIX = new ReferralAdapter(6);
    public static final ReferralAdapter SEVEN = new ReferralAdapter(7);

    // Selects which of the shared bodies call(Object) and map() run
    public final int variant;

    public ReferralAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call() {
        return StoredUserSession.l();
    }

    @Override
    public Object call(Object input) {
        // Every value other than 1, including 0 and 2 through 7, expects a NotificationButton.
        switch (variant) {
            case 1:
                return WireModelConverters.j((jMsobIMeui) input);
            default:
                return NotificationWireConverter.toButtonPayload((NotificationButton) input);
        }
    }

    @Override
    public Object map(Object value) {
        // Values other than 2 and 3 cast to pZSYYAUoVj, and a mismatched input throws
        // ClassCastException.
        switch (variant) {
            case 2:
                return WireConverters.g0((NCCQnZfVBn) value);
            case 3:
                return WireConverters.k1((gnmRLOtbDV) value);
            default:
                return WireConverters.L0((pZSYYAUoVj) value);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast is to a raw List, so element types are not checked here.
        ActionResultLogger.logDone((List) result);
    }

    @Override
    public void using(Setup host) {
        host.referral();
    }
}
