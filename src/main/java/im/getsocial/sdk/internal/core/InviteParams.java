package im.getsocial.sdk.internal.core;

/**
 * The invite link an app start came from.
 */
public final class InviteParams {
    public String link;
}
