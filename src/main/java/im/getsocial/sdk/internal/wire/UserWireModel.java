package im.getsocial.sdk.internal.wire;

/**
 * A wire model that the user mappers read.
 */
public interface UserWireModel {
}
