package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;

/**
 * The user of the current session. Each change made through it or through the session gives a
 * new CurrentUser from {@code GetSocial.getCurrentUser()}; calls on an outdated one fail.
 */
public final class CurrentUser extends PrivateUser {
    public CurrentUser(PrivateUser user) {
        super(user);
    }

    public void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict,
                            FailureCallback failure) {
        new im.getsocial.sdk.a.a.e.jjbQypPegg().getsocial(this, identity, success, conflict, failure);
    }

    public void removeIdentity(String providerId, CompletionCallback success, FailureCallback failure) {
        new im.getsocial.sdk.a.a.e.XdbacJlTDQ().getsocial(this, providerId, success, failure);
    }

    public void updateDetails(UserUpdate update, CompletionCallback success, FailureCallback failure) {
        im.getsocial.sdk.a.a.a.pdwpUtZXDT request = new im.getsocial.sdk.a.a.a.pdwpUtZXDT();
        request.displayName = update.displayName;
        request.attribution = update.avatarUrl;
        new im.getsocial.sdk.a.a.e.zoToeBNOjF().getsocial(this, request, success, failure);
    }

    public void refresh(CompletionCallback success, FailureCallback failure) {
        new im.getsocial.sdk.a.a.e.pdwpUtZXDT().getsocial(success, failure);
    }

    public boolean isBanned() {
        return banInfo != null;
    }

    /**
     * Null for a user that is not banned.
     */
    public BanInfo getBanInfo() {
        return banInfo;
    }
}
