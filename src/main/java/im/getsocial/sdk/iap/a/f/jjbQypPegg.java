package im.getsocial.sdk.iap.a.f;

/**
 * Builds the request that validates purchases; the purchase tracking use case implements it.
 */
public interface jjbQypPegg {
    Object k(im.getsocial.sdk.iap.a.b.jjbQypPegg purchases);

    static Object k(jjbQypPegg target, im.getsocial.sdk.iap.a.b.jjbQypPegg purchases) {
        return target.k(purchases);
    }
}
