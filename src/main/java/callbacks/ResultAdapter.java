package callbacks;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.internal.ActionResultLogger;
import im.getsocial.sdk.core.users.converter.UserWireConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.api.IgnoredFailures;
import im.getsocial.sdk.internal.api.WireConverters;
import im.getsocial.sdk.communities.converters.WireModelConverters;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.wire.UserWireModel;
import im.getsocial.sdk.internal.wire.av;
import im.getsocial.sdk.internal.wire.iqXBPEYHZB;
import im.getsocial.sdk.internal.wire.xXuhzRvyIm;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.ui.internal.host.HostedScreen;
import im.getsocial.sdk.ui.internal.host.WaitingScreen.HostListener;
import im.getsocial.sdk.ui.internal.host.ScreenHost.Setup;

/**
 * One class fills several callback roles. Only map() depends on variant; every other method runs
 * the same body for all instances.
 */
public final class ResultAdapter implements Callback, Func, Mapper, FailureCallback,
        HostListener {
    /**
     * Each instance holds only a final int, so these shared constants can be reused instead of
     * creating new adapters.
     */
    public static final ResultAdapter ZERO = new ResultAdapter(0);
    public static final ResultAdapter ONE = new ResultAdapter(1);
    public static final ResultAdapter TWO = new ResultAdapter(2);
    public static final ResultAdapter THREE = new ResultAdapter(3);
    public static final ResultAdapter FOUR = new ResultAdapter(4);
    public static final ResultAdapter FIVE = new ResultAdapter(5);
    public static final ResultAdapter SIX = new ResultAdapter(6);

    // Selects which of the shared bodies map() runs
    public final int variant;

    public ResultAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call(Object input) {
        return WireModelConverters.convert((av) input);
    }

    @Override
    public Object map(Object value) {
        // Only 2 and 3 have their own bodies. 0, 1, 4, 5, 6 and any other value take the default.
        switch (variant) {
            case 2:
                return WireConverters.l1((iqXBPEYHZB) value);
            case 3:
                return WireConverters.m2((xXuhzRvyIm) value);
            default:
                return UserWireConverter.convert((UserWireModel) value);
        }
    }

    @Override
    public void onFailure(GetSocialError error) {
        IgnoredFailures.b(error);
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a PromoCode throws ClassCastException here, while null passes the
        // cast.
        ActionResultLogger.logDone((PromoCode) result);
    }

    @Override
    public void using(Setup host) {
        HostedScreen.resultStep(host);
    }
}
