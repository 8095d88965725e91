package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.rpc.model.CountNotificationsRequest;
import im.getsocial.sdk.internal.rpc.model.CreateGroupRequest;
import im.getsocial.sdk.internal.rpc.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.rpc.model.FindUsersRequest;
import im.getsocial.sdk.internal.rpc.model.GetActivitiesRequest;
import im.getsocial.sdk.internal.rpc.model.GetActivityRequest;
import im.getsocial.sdk.internal.rpc.model.GetFollowersRequest;
import im.getsocial.sdk.internal.rpc.model.GetFollowingRequest;
import im.getsocial.sdk.internal.rpc.model.GetFriendsRequest;
import im.getsocial.sdk.internal.rpc.model.GetGroupMembersRequest;
import im.getsocial.sdk.internal.rpc.model.GetGroupRequest;
import im.getsocial.sdk.internal.rpc.model.GetGroupsRequest;
import im.getsocial.sdk.internal.rpc.model.GetNotificationsRequest;
import im.getsocial.sdk.internal.rpc.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.rpc.model.GetReactionsRequest;
import im.getsocial.sdk.internal.rpc.model.GetTagsRequest;
import im.getsocial.sdk.internal.rpc.model.GetTopicRequest;
import im.getsocial.sdk.internal.rpc.model.GetTopicsRequest;
import im.getsocial.sdk.internal.rpc.model.GetUserRequest;
import im.getsocial.sdk.internal.rpc.model.GetUsersRequest;
import im.getsocial.sdk.internal.rpc.model.PostActivityRequest;
import im.getsocial.sdk.internal.rpc.model.RpcException;
import im.getsocial.sdk.internal.rpc.model.ServiceClient;

import java.io.IOException;
import java.util.List;

/**
 * One object serves as both call and mapper for many request kinds: type picks which ApiClient
 * method runs, and target holds the request. Each constructor fixes the type code that matches the
 * cast in call, so type and target always agree when an object is built through these
 * constructors.
 */
public final class DispatchCallable implements ApiClient.Call, Mapper {

    /**
     * Codes run from 0 to 20, one per request class. The numbering follows the switch in call, not
     * the order of the constructors. A new request kind needs a new constructor, an unused code
     * and its own case.
     */
    public final int type;
    public final Object target;

    public DispatchCallable(GetActivitiesRequest target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchCallable(GetActivityRequest target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchCallable(GetTopicRequest target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchCallable(GetPromoCodeRequest target) {
        this.type = 19;
        this.target = target;
    }

    public DispatchCallable(GetNotificationsRequest target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchCallable(CountNotificationsRequest target) {
        this.type = 17;
        this.target = target;
    }

    public DispatchCallable(GetFriendsRequest target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchCallable(GetGroupsRequest target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchCallable(GetReactionsRequest target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchCallable(CreatePromoCodeRequest target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchCallable(GetUsersRequest target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchCallable(GetGroupRequest target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchCallable(FindUsersRequest target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchCallable(GetUserRequest target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchCallable(GetTagsRequest target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchCallable(GetGroupMembersRequest target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchCallable(GetFollowersRequest target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchCallable(PostActivityRequest target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchCallable(GetTopicsRequest target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchCallable(CreateGroupRequest target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchCallable(GetFollowingRequest target) {
        this.type = 5;
        this.target = target;
    }

    /**
     * Dispatches on type and returns the ApiClient result unchanged. RpcException and IOException
     * pass straight through to the caller.
     */
    @Override
    public Object call(ServiceClient client) throws RpcException, IOException {
        Object result;
        switch (this.type) {
            case 0:
                result = ApiClient.getUser((GetUserRequest) this.target, client);
                break;
            case 1:
                result = ApiClient.getUsers((GetUsersRequest) this.target, client);
                break;
            case 2:
                result = ApiClient.findUsers((FindUsersRequest) this.target, client);
                break;
            case 3:
                result = ApiClient.getFriends((GetFriendsRequest) this.target, client);
                break;
            case 4:
                result = ApiClient.getFollowers((GetFollowersRequest) this.target, client);
                break;
            case 5:
                result = ApiClient.getFollowing((GetFollowingRequest) this.target, client);
                break;
            case 6:
                result = ApiClient.getActivities((GetActivitiesRequest) this.target, client);
                break;
            case 7:
                result = ApiClient.getActivity((GetActivityRequest) this.target, client);
                break;
            case 8:
                result = ApiClient.postActivity((PostActivityRequest) this.target, client);
                break;
            case 9:
                result = ApiClient.getTopics((GetTopicsRequest) this.target, client);
                break;
            case 10:
                result = ApiClient.getTopic((GetTopicRequest) this.target, client);
                break;
            case 11:
                result = ApiClient.getGroups((GetGroupsRequest) this.target, client);
                break;
            case 12:
                result = ApiClient.getGroup((GetGroupRequest) this.target, client);
                break;
            case 13:
                result = ApiClient.createGroup((CreateGroupRequest) this.target, client);
                break;
            case 14:
                result = ApiClient.getGroupMembers((GetGroupMembersRequest) this.target, client);
                break;
            case 15:
                result = ApiClient.getTags((GetTagsRequest) this.target, client);
                break;
            case 16:
                result = ApiClient.getNotifications((GetNotificationsRequest) this.target, client);
                break;
            case 17:
                result = ApiClient.countNotifications((CountNotificationsRequest) this.target, client);
                break;
            case 18:
                result = ApiClient.getReactions((GetReactionsRequest) this.target, client);
                break;
            case 19:
                result = ApiClient.getPromoCode((GetPromoCodeRequest) this.target, client);
                break;
            // Code 20 ends up here, and so would any code without a case. The target is then cast
            // to CreatePromoCodeRequest, which throws ClassCastException for any other class, so a
            // new kind must get its own case above this one.
            default:
                result = ApiClient.createPromoCode((CreatePromoCodeRequest) this.target, client);
                break;
        }
        return result;
    }

    /**
     * Runs the raw list through ApiClient.mapResults with target as the mapper. A target that does
     * not implement Mapper makes this cast throw ClassCastException.
     */
    @Override
    public Object map(Object list) {
        return ApiClient.mapResults((Mapper) this.target, (List) list);
    }
}
