package im.getsocial.sdk.invites;

/**
 * A user who came through an invite.
 */
public final class ReferralUser {
}
