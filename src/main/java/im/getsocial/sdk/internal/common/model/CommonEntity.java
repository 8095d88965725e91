package im.getsocial.sdk.internal.common.model;

/**
 * An entity the backend answers in the SDK's own type.
 */
public interface CommonEntity {
}
