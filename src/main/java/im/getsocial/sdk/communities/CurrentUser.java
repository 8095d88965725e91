package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;

public abstract class CurrentUser {
    public abstract String getId();

    public abstract void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict,
                                     FailureCallback failure);

    public abstract void updateDetails(UserUpdate update, CompletionCallback success, FailureCallback failure);
}
