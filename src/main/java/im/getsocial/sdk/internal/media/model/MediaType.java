package im.getsocial.sdk.internal.media.model;

/**
 * The kinds of media a URL points at.
 */
public enum MediaType {
    IMAGE,
    VIDEO
}
