/*
 * Records a referrer for a user, with an event name and custom data, through api().setReferrer.
 * load hands the request to execute together with the completion and failure callbacks, and the
 * static buildUserInviteRequestFor reaches the private request method.
 */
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
    /**
     * userId and event are passed to the API as given; only customData is checked for null.
     */
    public final void load(UserId userId, String event, Map<String, String> customData, CompletionCallback callback, FailureCallback failureCallback)
    {
        execute(() -> buildUserInviteRequestFor(this, userId, event, customData), callback, failureCallback);
    }

    /**
     * A null customData becomes an empty map, so setReferrer always gets a map.
     */
    private VoidResult buildUserInviteRequest(UserId userId, String event, Map<String, String> customData)
    {
        if (customData == null) {
            customData = new HashMap<String, String>();
        }
        return this.api().setReferrer(userId, event, customData);
    }

    /**
     * Static bridge taking a raw Map, so customData reaches buildUserInviteRequest without type
     * checks on its entries.
     */
    public static VoidResult buildUserInviteRequestFor(UserInviteLoader loader, UserId userId, String event, Map customData)
    {
        return loader.buildUserInviteRequest(userId, event, customData);
    }
}
