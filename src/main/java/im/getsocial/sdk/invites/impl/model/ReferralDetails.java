package im.getsocial.sdk.invites.impl.model;

/**
 * How the backend matched this install to an invite.
 */
public final class ReferralDetails {
    public boolean firstMatch;
    public boolean guaranteedMatch;
}
