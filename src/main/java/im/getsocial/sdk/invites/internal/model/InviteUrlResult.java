package im.getsocial.sdk.invites.internal.model;

/**
 * An invite URL the backend created.
 */
public final class InviteUrlResult {
}
