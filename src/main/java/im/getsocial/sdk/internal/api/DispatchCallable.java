/*
 * Holds one request object and later either runs it against a Transport or uses it to map a result
 * list. Each of the 21 constructor overloads stores its argument in target together with a
 * distinct type code from 0 to 20. call switches on that code, casts target back to the matching
 * request class and forwards it with the transport to one static ApiClient method, returning that
 * method's result as is. Because the class implements both ApiClient.Call and Mapper, one instance
 * can be passed wherever either is expected, and map reuses target as the mapper.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.ActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.ActivityRequest;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.CountNotificationsRequest;
import im.getsocial.sdk.internal.hades.model.CreateActivityRequest;
import im.getsocial.sdk.internal.hades.model.CreateGroupRequest;
import im.getsocial.sdk.internal.hades.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.FollowersRequest;
import im.getsocial.sdk.internal.hades.model.FriendsRequest;
import im.getsocial.sdk.internal.hades.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.GroupRequest;
import im.getsocial.sdk.internal.hades.model.GroupsRequest;
import im.getsocial.sdk.internal.hades.model.IsFollowingRequest;
import im.getsocial.sdk.internal.hades.model.MembersRequest;
import im.getsocial.sdk.internal.hades.model.ReactionsRequest;
import im.getsocial.sdk.internal.hades.model.SearchRequest;
import im.getsocial.sdk.internal.hades.model.TagsRequest;
import im.getsocial.sdk.internal.hades.model.TopicRequest;
import im.getsocial.sdk.internal.hades.model.TopicsRequest;
import im.getsocial.sdk.internal.hades.model.Transport;
import im.getsocial.sdk.internal.hades.model.UsersByIdRequest;
import im.getsocial.sdk.internal.hades.model.UsersRequest;
import im.getsocial.sdk.internal.network.payload.NotificationsQueryPayload;

import java.io.IOException;
import java.util.List;

public final class DispatchCallable implements ApiClient.Call, Mapper {

    /**
     * Final and assigned only by the constructors, so it always names the class of target; for
     * example, new DispatchCallable(topicRequest) gives type 10, and call then casts target to
     * TopicRequest and calls getTopic.
     */
    public final int type;
    /**
     * Typed as Object so one field can hold any of the request classes; its real class is fixed by
     * whichever constructor ran.
     */
    public final Object target;

    /**
     * The overloads differ only by parameter type, so the argument's static type picks the code; a
     * bare null argument matches several overloads and will not compile without a cast that
     * chooses one.
     */
    public DispatchCallable(ActivitiesRequest target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchCallable(ActivityRequest target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchCallable(TopicRequest target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchCallable(GetPromoCodeRequest target) {
        this.type = 19;
        this.target = target;
    }

    /**
     * Unlike the other overloads, this one takes a network payload rather than a hades request
     * model; call forwards it unchanged to getNotifications.
     */
    public DispatchCallable(NotificationsQueryPayload target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchCallable(CountNotificationsRequest target) {
        this.type = 17;
        this.target = target;
    }

    public DispatchCallable(FriendsRequest target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchCallable(GroupsRequest target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchCallable(ReactionsRequest target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchCallable(CreatePromoCodeRequest target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchCallable(UsersRequest target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchCallable(GroupRequest target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchCallable(SearchRequest target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchCallable(UsersByIdRequest target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchCallable(TagsRequest target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchCallable(MembersRequest target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchCallable(FollowersRequest target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchCallable(CreateActivityRequest target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchCallable(TopicsRequest target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchCallable(CreateGroupRequest target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchCallable(IsFollowingRequest target) {
        this.type = 5;
        this.target = target;
    }

    /**
     * Dispatches on type and returns the ApiClient result unchanged. ApiException and IOException
     * pass straight through to the caller.
     */
    @Override
    public Object call(Transport client) throws ApiException, IOException {
        Object result;
        // Cases follow the numeric codes, not the constructor order. Adding a request class means
        // giving a new constructor an unused code and adding its case before default; without that
        // case the new code falls to default and the CreatePromoCodeRequest cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                result = ApiClient.getUser((UsersByIdRequest) this.target, client);
                break;
            case 1:
                result = ApiClient.getUsers((UsersRequest) this.target, client);
                break;
            case 2:
                result = ApiClient.findUsers((SearchRequest) this.target, client);
                break;
            case 3:
                result = ApiClient.getFriends((FriendsRequest) this.target, client);
                break;
            case 4:
                result = ApiClient.getFollowers((FollowersRequest) this.target, client);
                break;
            case 5:
                result = ApiClient.getFollowing((IsFollowingRequest) this.target, client);
                break;
            case 6:
                result = ApiClient.getActivities((ActivitiesRequest) this.target, client);
                break;
            case 7:
                result = ApiClient.getActivity((ActivityRequest) this.target, client);
                break;
            case 8:
                result = ApiClient.postActivity((CreateActivityRequest) this.target, client);
                break;
            case 9:
                result = ApiClient.getTopics((TopicsRequest) this.target, client);
                break;
            case 10:
                result = ApiClient.getTopic((TopicRequest) this.target, client);
                break;
            case 11:
                result = ApiClient.getGroups((GroupsRequest) this.target, client);
                break;
            case 12:
                result = ApiClient.getGroup((GroupRequest) this.target, client);
                break;
            case 13:
                result = ApiClient.createGroup((CreateGroupRequest) this.target, client);
                break;
            case 14:
                result = ApiClient.getGroupMembers((MembersRequest) this.target, client);
                break;
            case 15:
                result = ApiClient.getTags((TagsRequest) this.target, client);
                break;
            case 16:
                result = ApiClient.getNotifications((NotificationsQueryPayload) this.target, client);
                break;
            case 17:
                result = ApiClient.countNotifications((CountNotificationsRequest) this.target, client);
                break;
            case 18:
                result = ApiClient.getReactions((ReactionsRequest) this.target, client);
                break;
            case 19:
                result = ApiClient.getPromoCode((GetPromoCodeRequest) this.target, client);
                break;
            // Reached for type 20, the CreatePromoCodeRequest overload; a code with no case of its
            // own would also end up here and fail the cast.
            default:
                result = ApiClient.createPromoCode((CreatePromoCodeRequest) this.target, client);
                break;
        }
        // No conversion is applied here; turning a raw result list into the final shape is what
        // map is for.
        return result;
    }

    @Override
    public Object map(Object list) {
        // Works only when target itself implements Mapper; for a request class that does not, the
        // cast throws ClassCastException before ApiClient.mapResults runs. The incoming list is
        // cast to a raw List and handed over with target as the mapper.
        return ApiClient.mapResults((Mapper) this.target, (List) list);
    }
}
