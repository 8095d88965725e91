package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.AnnouncementsQuery;

/**
 * Builds the request that gets the announcements; AnnouncementsRequest implements it.
 */
public interface ruWsnwUPKh {
    Object k(AnnouncementsQuery query);

    static Object k(ruWsnwUPKh target, AnnouncementsQuery query) {
        return target.k(query);
    }
}
