package im.getsocial.sdk.iap.a.f;

import im.getsocial.sdk.iap.internal.model.IapValidationParams;

/**
 * Builds the request that validates purchases; the purchase tracking use case implements it.
 */
public interface jjbQypPegg {
    Object k(IapValidationParams purchases);

    static Object k(jjbQypPegg target, IapValidationParams purchases) {
        return target.k(purchases);
    }
}
