/*
 * Wraps one request whose API call returns nothing, so it can be run later against a Transport
 * through ApiClient.VoidCall. Each of the nine constructors stores its argument in target with a
 * fixed kind code from 0 to 8. callVoid switches on that code, casts target back and passes it
 * with the transport to one static ApiClient method. Any ApiException or IOException from that
 * method reaches the caller unchanged.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.NotificationsStatusRequest;
import im.getsocial.sdk.internal.hades.model.ReactionRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupsRequest;
import im.getsocial.sdk.internal.hades.model.ReportEntityRequest;
import im.getsocial.sdk.internal.hades.model.Transport;
import im.getsocial.sdk.internal.hades.model.UpdateGroupRequest;
import im.getsocial.sdk.internal.hades.model.UpdateMembersRequest;
import im.getsocial.sdk.internal.network.payload.SendNotificationPayload;

import java.io.IOException;

public final class VoidTaskDispatcher implements ApiClient.VoidCall {

    /**
     * Final and set only by a constructor, so it always agrees with the class of target; for
     * example, a ReportEntityRequest gives kind 3, which callVoid sends to reportActivity.
     */
    public final int kind;
    public final Object target;

    /**
     * ActivityChangeCall takes the same ReactionRequest class to add a reaction. Here it is kind 7
     * and removes one, so the wrapper class chosen decides the operation.
     */
    public VoidTaskDispatcher(ReactionRequest target) {
        this.kind = 7;
        this.target = target;
    }

    public VoidTaskDispatcher(ReportEntityRequest target) {
        this.kind = 3;
        this.target = target;
    }

    public VoidTaskDispatcher(RemoveGroupsRequest target) {
        this.kind = 6;
        this.target = target;
    }

    public VoidTaskDispatcher(UpdateGroupRequest target) {
        this.kind = 4;
        this.target = target;
    }

    public VoidTaskDispatcher(NotificationsStatusRequest target) {
        this.kind = 0;
        this.target = target;
    }

    public VoidTaskDispatcher(SendNotificationPayload target) {
        this.kind = 2;
        this.target = target;
    }

    public VoidTaskDispatcher(RemoveGroupMembersRequest target) {
        this.kind = 5;
        this.target = target;
    }

    public VoidTaskDispatcher(UpdateMembersRequest target) {
        this.kind = 1;
        this.target = target;
    }

    public VoidTaskDispatcher(ClaimPromoCodeRequest target) {
        this.kind = 8;
        this.target = target;
    }

    @Override
    public final void callVoid(Transport value) throws ApiException, IOException {
        // Each case returns directly. A new request class needs its own constructor code and its
        // own case, because a code without one falls to the claimPromoCode branch and fails the
        // ClaimPromoCodeRequest cast.
        switch (this.kind) {
            case 0:
                ApiClient.setNotificationsStatus((NotificationsStatusRequest) this.target, value);
                return;
            case 1:
                ApiClient.updateGroupMembers((UpdateMembersRequest) this.target, value);
                return;
            case 2:
                ApiClient.sendNotification((SendNotificationPayload) this.target, value);
                return;
            case 3:
                ApiClient.reportActivity((ReportEntityRequest) this.target, value);
                return;
            case 4:
                ApiClient.updateGroup((UpdateGroupRequest) this.target, value);
                return;
            case 5:
                ApiClient.removeGroupMembers((RemoveGroupMembersRequest) this.target, value);
                return;
            case 6:
                // The method is chosen by the code alone, so the request class name and the
                // ApiClient method name need not match, as with RemoveGroupsRequest and
                // deleteGroup here.
                ApiClient.deleteGroup((RemoveGroupsRequest) this.target, value);
                return;
            case 7:
                ApiClient.removeReaction((ReactionRequest) this.target, value);
                return;
            case 8:
            default:
                ApiClient.claimPromoCode((ClaimPromoCodeRequest) this.target, value);
                return;
        }
    }
}
