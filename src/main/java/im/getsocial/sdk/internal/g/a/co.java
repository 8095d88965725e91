package im.getsocial.sdk.internal.g.a;

/**
 * A wire model that the user mappers read.
 */
public interface co {
}
