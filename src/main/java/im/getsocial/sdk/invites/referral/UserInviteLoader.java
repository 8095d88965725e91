package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

public class UserInviteLoader extends UseCase
{
    public final void load(UserId userId, String flowKey, Map<String, String> inviteInfo, CompletionCallback callback, FailureCallback failureCallback)
    {
        execute(() -> buildUserInviteRequestFor(this, userId, flowKey, inviteInfo), callback, failureCallback);
    }

    /**
     * A null inviteInfo becomes an empty map, so setReferrer always gets a map.
     */
    private VoidResult buildUserInviteRequest(UserId userId, String flowKey, Map<String, String> inviteInfo)
    {
        if (inviteInfo == null) {
            inviteInfo = new HashMap<String, String>();
        }
        return this.api().setReferrer(userId, flowKey, inviteInfo);
    }

    public static VoidResult buildUserInviteRequestFor(UserInviteLoader loader, UserId userId, String flowKey, Map inviteInfo)
    {
        return loader.buildUserInviteRequest(userId, flowKey, inviteInfo);
    }
}
