// Part of the backend stand-in (InMemoryBackend): the users of the session's app, looked up by id or by identity ("provider:id").
package im.getsocial.backend;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.UsersByIdRequest;
import im.getsocial.sdk.internal.hades.model.UsersByIdResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ids of no user of the app are left out of the answer.
 */
final class UsersPart {
    private final InMemoryBackend backend;

    UsersPart(InMemoryBackend backend) {
        this.backend = backend;
    }

    public UsersByIdResponse getUsersById(UsersByIdRequest request) throws ApiException {
        synchronized (backend) {
            String appId = backend.userOf(request.session).appId;
            UsersByIdResponse response = new UsersByIdResponse();
            response.users = new ArrayList<>();
            for (String id : request.ids) {
                InMemoryBackend.User user = backend.find(appId, id);
                if (user != null) {
                    response.users.add(new User(user.id, user.displayName, user.avatarUrl, new HashMap<>(user.identities)));
                }
            }
            return response;
        }
    }
}
