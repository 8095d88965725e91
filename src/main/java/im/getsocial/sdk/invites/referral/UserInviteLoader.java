package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.CompletionResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

public class UserInviteLoader extends UseCase
{
    public final void load(UserId userId, String flowKey, Map<String, String> inviteInfo, CompletionCallback callback, FailureCallback failureCallback)
    {
        executeForCompletion(() -> buildUserInviteRequestFor(this, userId, flowKey, inviteInfo), callback, failureCallback);
    }

    /**
     * A null inviteInfo becomes an empty map, so processUserInvite always gets a map.
     */
    private CompletionResult buildUserInviteRequest(UserId userId, String flowKey, Map<String, String> inviteInfo)
    {
        if (inviteInfo == null) {
            inviteInfo = new HashMap<String, String>();
        }
        return this.getApi().processUserInvite(userId, flowKey, inviteInfo);
    }

    public static CompletionResult buildUserInviteRequestFor(UserInviteLoader loader, UserId userId, String flowKey, Map inviteInfo)
    {
        return loader.buildUserInviteRequest(userId, flowKey, inviteInfo);
    }
}
