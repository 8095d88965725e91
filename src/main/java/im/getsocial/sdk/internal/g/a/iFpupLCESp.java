package im.getsocial.sdk.internal.g.a;

/**
 * A wire model that the converters read.
 */
public interface iFpupLCESp {
}
