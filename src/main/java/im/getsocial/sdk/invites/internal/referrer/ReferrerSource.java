package im.getsocial.sdk.invites.internal.referrer;

/**
 * Where the referrer data of an install came from.
 */
public enum ReferrerSource {
    INSTALL_REFERRER,
    DEEP_LINK
}
