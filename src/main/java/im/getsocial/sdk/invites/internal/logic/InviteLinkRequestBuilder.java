package im.getsocial.sdk.invites.internal.logic;

import java.util.Map;

/**
 * Builds the request that creates an invite link; InviteLinkGenerator implements it.
 */
public interface InviteLinkRequestBuilder {
    Object buildInviteLinkRequest(Map linkParams);

    static Object buildInviteLinkRequest(InviteLinkRequestBuilder target, Map linkParams) {
        return target.buildInviteLinkRequest(linkParams);
    }
}
