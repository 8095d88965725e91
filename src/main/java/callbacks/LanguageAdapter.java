package callbacks;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.internal.ActionResultLogger;
import im.getsocial.sdk.core.users.converter.UserWireConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.api.WireConverters;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;
import im.getsocial.sdk.communities.converters.WireModelConverters;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.language.LanguageSetting;
import im.getsocial.sdk.internal.wire.NCCQnZfVBn;
import im.getsocial.sdk.internal.wire.ae;
import im.getsocial.sdk.internal.wire.cq;
import im.getsocial.sdk.internal.wire.k_2;
import im.getsocial.sdk.internal.validation.CheckStep;

/**
 * Only map() varies. call(), call(Object), getCurrentLanguageCode() and onFailure() act the same
 * for every variant.
 */
public final class LanguageAdapter implements FailureCallback, Func, Mapper, CheckStep,
        LanguageSetting.CodeProvider {
    public static final LanguageAdapter ZERO = new LanguageAdapter(0);
    public static final LanguageAdapter ONE = new LanguageAdapter(1);
    public static final LanguageAdapter TWO = new LanguageAdapter(2);
    public static final LanguageAdapter THREE = new LanguageAdapter(3);
    public static final LanguageAdapter FOUR = new LanguageAdapter(4);
    public static final LanguageAdapter FIVE = new LanguageAdapter(5);
    public static final LanguageAdapter SIX = new LanguageAdapter(6);

    // Selects which of the shared bodies map() runs
    public final int variant;

    public LanguageAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call() {
        return CurrentUserUseCase.e();
    }

    @Override
    public Object call(Object input) {
        // Input must be a cq whatever the variant.
        return UserWireConverter.convert((cq) input);
    }

    @Override
    public String getCurrentLanguageCode() {
        // The language is read from GetSocial on each call, not stored, so a language change is
        // seen on the next call.
        return GetSocial.getLanguage();
    }

    @Override
    public Object map(Object value) {
        // Values 2 and 3 have their own casts. 0, 1 and 4 through 6 expect NCCQnZfVBn.
        switch (variant) {
            case 2:
                return WireConverters.N((k_2) value);
            case 3:
                return WireConverters.b1((ae) value);
            default:
                return WireModelConverters.convert((NCCQnZfVBn) value);
        }
    }

    @Override
    public void onFailure(GetSocialError error) {
        ActionResultLogger.logFailure(error);
    }
}
