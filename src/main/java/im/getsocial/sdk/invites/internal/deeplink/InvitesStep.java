/*
 * Marks an invites step as done; the static form completes the given target.
 */
package im.getsocial.sdk.invites.internal.deeplink;

/**
 * Completes an invites step.
 */
public interface InvitesStep {
    void complete();

    static void complete(InvitesStep target) {
        target.complete();
    }
}
