package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.rpc.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.rpc.model.DeleteGroupRequest;
import im.getsocial.sdk.internal.rpc.model.ReactionRequest;
import im.getsocial.sdk.internal.rpc.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.rpc.model.ReportActivityRequest;
import im.getsocial.sdk.internal.rpc.model.RpcException;
import im.getsocial.sdk.internal.rpc.model.SendNotificationRequest;
import im.getsocial.sdk.internal.rpc.model.ServiceClient;
import im.getsocial.sdk.internal.rpc.model.SetNotificationsStatusRequest;
import im.getsocial.sdk.internal.rpc.model.UpdateGroupMembersRequest;
import im.getsocial.sdk.internal.rpc.model.UpdateGroupRequest;

import java.io.IOException;

/**
 * Void counterpart of DispatchCallable for nine request kinds. Each constructor fixes a kind from
 * 0 to 8 that matches the cast in callVoid, so kind and target agree whenever an object is built
 * through them.
 */
public final class VoidTaskDispatcher implements ApiClient.VoidCall {

    public final int kind;
    public final Object target;

    /**
     * VoidTaskC takes the same ReactionRequest class to add a reaction. Here it is kind 7 and
     * removes one, so the wrapper class chosen decides the operation.
     */
    public VoidTaskDispatcher(ReactionRequest target) {
        this.kind = 7;
        this.target = target;
    }

    public VoidTaskDispatcher(ReportActivityRequest target) {
        this.kind = 3;
        this.target = target;
    }

    public VoidTaskDispatcher(DeleteGroupRequest target) {
        this.kind = 6;
        this.target = target;
    }

    public VoidTaskDispatcher(UpdateGroupRequest target) {
        this.kind = 4;
        this.target = target;
    }

    public VoidTaskDispatcher(SetNotificationsStatusRequest target) {
        this.kind = 0;
        this.target = target;
    }

    public VoidTaskDispatcher(SendNotificationRequest target) {
        this.kind = 2;
        this.target = target;
    }

    public VoidTaskDispatcher(RemoveGroupMembersRequest target) {
        this.kind = 5;
        this.target = target;
    }

    public VoidTaskDispatcher(UpdateGroupMembersRequest target) {
        this.kind = 1;
        this.target = target;
    }

    public VoidTaskDispatcher(ClaimPromoCodeRequest target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Each branch returns right after its call. Exceptions from ApiClient propagate unchanged.
     */
    @Override
    public final void callVoid(ServiceClient value) throws RpcException, IOException {
        switch (this.kind) {
            case 0:
                ApiClient.setNotificationsStatus((SetNotificationsStatusRequest) this.target, value);
                return;
            case 1:
                ApiClient.updateGroupMembers((UpdateGroupMembersRequest) this.target, value);
                return;
            case 2:
                ApiClient.sendNotification((SendNotificationRequest) this.target, value);
                return;
            case 3:
                ApiClient.reportActivity((ReportActivityRequest) this.target, value);
                return;
            case 4:
                ApiClient.updateGroup((UpdateGroupRequest) this.target, value);
                return;
            case 5:
                ApiClient.removeGroupMembers((RemoveGroupMembersRequest) this.target, value);
                return;
            case 6:
                ApiClient.deleteGroup((DeleteGroupRequest) this.target, value);
                return;
            case 7:
                ApiClient.removeReaction((ReactionRequest) this.target, value);
                return;
            // Kind 8 and any code without a case end up here. A new kind therefore needs its own
            // case, or its target will be cast to ClaimPromoCodeRequest and throw
            // ClassCastException.
            case 8:
            default:
                ApiClient.claimPromoCode((ClaimPromoCodeRequest) this.target, value);
                return;
        }
    }
}
