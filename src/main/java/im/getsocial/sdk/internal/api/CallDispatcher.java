/*
 * Packages one ApiClient request that needs its owning client, so it can be run later against a
 * Transport through the ApiClient.Call interface. Each of the five constructor overloads records
 * the argument together with a kind code tied to its type. call then switches on that code, casts
 * the argument back and passes owner, argument and transport to the matching static ApiClient
 * method, returning that method's result.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.iap.internal.model.IapValidationParams;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.AddFriendsRequest;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.RemoveFriendsRequest;
import im.getsocial.sdk.internal.hades.model.Transport;

import java.io.IOException;
import java.util.List;

public final class CallDispatcher implements ApiClient.Call {

    /**
     * Final and set only by the constructors, so it is always 0 to 4 and always matches the
     * runtime class of argument, which is what keeps the casts in call from failing.
     */
    public final int kind;
    public final ApiClient owner;
    public final Object argument;

    public CallDispatcher(ApiClient owner, UserIdList argument) {
        this.kind = 1;
        this.owner = owner;
        this.argument = argument;
    }

    public CallDispatcher(ApiClient owner, IapValidationParams argument) {
        this.kind = 3;
        this.owner = owner;
        this.argument = argument;
    }

    public CallDispatcher(ApiClient owner, RemoveFriendsRequest argument) {
        this.kind = 2;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * A raw List maps to kind 4, so any List given here is sent to setFriends, whatever its
     * element type.
     */
    public CallDispatcher(ApiClient owner, List argument) {
        this.kind = 4;
        this.owner = owner;
        this.argument = argument;
    }

    public CallDispatcher(ApiClient owner, AddFriendsRequest argument) {
        this.kind = 0;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call(Transport client) throws ApiException, IOException {
        // Overload resolution at the call site fixes the code; for example, an AddFriendsRequest
        // gives kind 0 and ends in addFriends, while a UserIdList gives kind 1 and ends in
        // getUsersByIds.
        switch (this.kind) {
            case 0:
                return ApiClient.addFriends(this.owner, (AddFriendsRequest) this.argument, client);
            case 1:
                return ApiClient.getUsersByIds(this.owner, (UserIdList) this.argument, client);
            case 2:
                return ApiClient.removeFriends(this.owner, (RemoveFriendsRequest) this.argument, client);
            case 3:
                return ApiClient.validateRawPurchases(this.owner, (IapValidationParams) this.argument, client);
            case 4:
            default:
                return ApiClient.setFriends(this.owner, (List) this.argument, client);
        }
    }
}
