package im.getsocial.sdk.invites.a.i;

import java.util.Map;

/**
 * Builds the request that creates an invite link; InviteLinkGenerator implements it.
 */
public interface jjbQypPegg {
    Object k(Map linkParams);

    static Object k(jjbQypPegg target, Map linkParams) {
        return target.k(linkParams);
    }
}
