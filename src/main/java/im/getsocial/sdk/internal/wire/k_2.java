package im.getsocial.sdk.internal.wire;

/**
 * A wire model that the converters read.
 */
public interface k_2 {
}
