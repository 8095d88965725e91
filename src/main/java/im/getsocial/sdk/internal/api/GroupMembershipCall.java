/*
 * Sends one group membership change through ApiClient when the call runs with a transport; kind 0
 * joins the group of the request, and any other kind leaves it.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.MembershipRequest;
import im.getsocial.sdk.internal.hades.model.Transport;

import java.io.IOException;

public final class GroupMembershipCall implements ApiClient.VoidCall {

    public final int kind;
    public final MembershipRequest target;

    public GroupMembershipCall(MembershipRequest target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void callVoid(Transport value) throws ApiException, IOException {
        switch (kind) {
            case 0:
                ApiClient.joinGroup(target, value);
                break;
            case 1:
            // Case 1 falls through to here, so any kind other than 0, such as 2 or -1, also leaves
            // the group.
            default:
                ApiClient.leaveGroup(target, value);
                break;
        }
    }
}
