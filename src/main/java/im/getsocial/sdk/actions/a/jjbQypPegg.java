package im.getsocial.sdk.actions.a;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.promocodes.PromoCode;

import java.util.List;

/**
 * The answers of the action handlers: nothing waits for them, so they are logged.
 */
public interface jjbQypPegg {
    Logger logger = LoggerFactory.getLogger("Actions");

    static void c(Integer value) {
        logger.debug("Action done: %s", value);
    }

    static void e(PromoCode promoCode) {
        logger.debug("Action done: %s", promoCode);
    }

    static void g(List values) {
        logger.debug("Action done: %s", values);
    }

    static void a(GetSocialError error) {
        logger.warn("Action failed: %s", error);
    }

    static void d(GetSocialError error) {
        logger.warn("Action failed: %s", error);
    }

    static void f(GetSocialError error) {
        logger.warn("Action failed: %s", error);
    }
}
