package im.getsocial.sdk.invites.internal.logic;

import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.invites.internal.model.InviteLink;

import java.util.HashMap;
import java.util.Map;

public final class InviteLinkRequests {
    private InviteLinkRequests() {
    }

    /**
     * A link for the channel; the link tells the backend whether its token may bring in several
     * users and whether it opens the app straight.
     */
    public static AsyncResult<InviteLink> createLink(String channel, boolean multipleUseTokens, boolean deeplinkMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("$multiple_use_token", String.valueOf(multipleUseTokens));
        params.put("$deeplink_mode", String.valueOf(deeplinkMode));
        return Injector.get(ApiClient.class).createInviteUrl(channel, params);
    }
}
