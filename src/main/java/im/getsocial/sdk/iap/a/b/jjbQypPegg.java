package im.getsocial.sdk.iap.a.b;

/**
 * The purchases that a validation request carries.
 */
public interface jjbQypPegg {
}
