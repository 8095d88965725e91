package im.getsocial.sdk.internal.hades.model;

/**
 * The push service a token belongs to.
 */
public enum PushPlatform {
    ANDROID
}
