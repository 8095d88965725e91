/*
 * Loads a group by id, either through execute with callbacks or as a bare task from
 * buildByIdRequest, both built by the same requestGroup call.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class GroupClient extends UseCase implements ByIdRequestBuilder {

    private Task requestGroup(String groupId) {
        return api().getGroup(groupId);
    }

    public final void getGroup(String groupId, Callback<Group> success, FailureCallback failure) {
        execute(() -> requestGroup(groupId), success, failure);
    }

    @Override
    public final Object buildByIdRequest(String groupId) {
        // No callbacks are attached; the caller receives the task itself.
        return requestGroup(groupId);
    }
}
