/*
 * Query for the announcements of a feed, sent with the session token.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.AnnouncementsQuery;

/**
 * The announcements of a feed.
 */
public final class AnnouncementsRequest {
    public String session;
    public AnnouncementsQuery query;

    @Override
    public String toString() {
        // The session token is left out of this text.
        return "AnnouncementsRequest{query=" + query + "}";
    }
}
