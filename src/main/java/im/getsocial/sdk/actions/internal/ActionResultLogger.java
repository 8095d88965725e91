/*
 * Static logging methods for the outcomes of actions, all sharing one logger.
 */
package im.getsocial.sdk.actions.internal;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.promocodes.PromoCode;

import java.util.List;

/**
 * The answers of the action handlers: nothing waits for them, so they are logged.
 */
public interface ActionResultLogger {
    /**
     * As an interface field this is implicitly public, static and final, so every method writes to
     * the same "Actions" logger.
     */
    Logger logger = LoggerFactory.getLogger("Actions");

    static void logDone(Integer value) {
        logger.debug("Action done: %s", value);
    }

    static void logDone(PromoCode promoCode) {
        logger.debug("Action done: %s", promoCode);
    }

    static void logDone(List values) {
        logger.debug("Action done: %s", values);
    }

    /**
     * Failures log at warn level, while successes log at debug.
     */
    static void logFailure(GetSocialError error) {
        logger.warn("Action failed: %s", error);
    }
}
