package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.AnnouncementsQuery;

/**
 * Builds the request that gets the announcements; AnnouncementsRequest implements it.
 */
public interface AnnouncementsRequestBuilder {
    Object buildAnnouncementsRequest(AnnouncementsQuery query);

    static Object buildAnnouncementsRequest(AnnouncementsRequestBuilder target, AnnouncementsQuery query) {
        return target.buildAnnouncementsRequest(query);
    }
}
