/*
 * Gathers notification-related callback bodies into one class that serves as failure, completion,
 * Func, Mapper and host-listener callback. call(Object) and map() branch on variant. onFailure
 * logs through ActionResultLogger, onSuccess defers to EffectOnlyCompletion.complete(), and using
 * passes the host setup to HostedScreen.notificationStep. Eight constants cover variants 0 to 7.
 * Only 1, 2 and 3 have their own cases, so the rest share the default branches.
 */
package callbacks;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.internal.ActionResultLogger;
import im.getsocial.sdk.communities.converters.WireModelConverters;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.api.WireConverters;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.wire.NotificationWireModel;
import im.getsocial.sdk.internal.wire.bc;
import im.getsocial.sdk.internal.wire.iFpupLCESp;
import im.getsocial.sdk.internal.wire.k_2;
import im.getsocial.sdk.internal.wire.yECSKyGHrq;
import im.getsocial.sdk.ui.internal.host.HostedScreen;
import im.getsocial.sdk.ui.internal.host.WaitingScreen.HostListener;
import im.getsocial.sdk.ui.internal.host.ScreenHost.Setup;
import im.getsocial.sdk.invites.internal.logic.EffectOnlyCompletion;
import im.getsocial.sdk.notifications.internal.mapper.NotificationWireConverter;

public final class NotificationAdapter implements FailureCallback, Func, Mapper,
        CompletionCallback, HostListener {
    public static final NotificationAdapter ZERO = new NotificationAdapter(0);
    public static final NotificationAdapter ONE = new NotificationAdapter(1);
    public static final NotificationAdapter TWO = new NotificationAdapter(2);
    public static final NotificationAdapter THREE = new NotificationAdapter(3);
    public static final NotificationAdapter FOUR = new NotificationAdapter(4);
    public static final NotificationAdapter FIVE = new NotificationAdapter(5);
    public static final NotificationAdapter SIX = new NotificationAdapter(6);
    public static final NotificationAdapter SEVEN = new NotificationAdapter(7);

    // Selects which of the shared bodies call(Object) and map() run
    public final int variant;

    /**
     * Any int is accepted. For example, SEVEN converts and maps exactly like ZERO, since neither
     * value matches a case.
     */
    public NotificationAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call(Object input) {
        // Variant 1 converts a bc through WireModelConverters. All others, for example SEVEN, cast
        // the input to NotificationWireModel, and any other type throws ClassCastException.
        switch (variant) {
            case 1:
                return WireModelConverters.convert((bc) input);
            default:
                return NotificationWireConverter.convert((NotificationWireModel) input);
        }
    }

    @Override
    public Object map(Object value) {
        // Variants 2 and 3 use WireModelConverters on a yECSKyGHrq and a k_2 respectively. Every
        // other variant goes through WireConverters.w0 after casting to iFpupLCESp.
        switch (variant) {
            case 2:
                return WireModelConverters.convert((yECSKyGHrq) value);
            case 3:
                return WireModelConverters.convert((k_2) value);
            default:
                return WireConverters.w0((iFpupLCESp) value);
        }
    }

    @Override
    public void onFailure(GetSocialError error) {
        ActionResultLogger.logFailure(error);
    }

    /**
     * The completion carries no result, so this only triggers the effect in EffectOnlyCompletion
     * regardless of variant.
     */
    @Override
    public void onSuccess() {
        EffectOnlyCompletion.complete();
    }

    /**
     * The setup is forwarded unchanged and the adapter keeps no reference to it.
     */
    @Override
    public void using(Setup host) {
        HostedScreen.notificationStep(host);
    }
}
