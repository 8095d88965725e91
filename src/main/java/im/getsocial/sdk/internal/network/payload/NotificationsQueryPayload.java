/*
 * Filters for loading notifications: lists of types, statuses and actions, with the session and
 * the paging parameters.
 */
package im.getsocial.sdk.internal.network.payload;

import im.getsocial.sdk.internal.hades.model.PagingParams;

import java.util.List;

/**
 * Which notifications to load.
 */
public final class NotificationsQueryPayload {
    public String session;
    public List<String> types;
    public List<String> statuses;
    public List<String> actions;
    public PagingParams paging;

    @Override
    public String toString() {
        // Prints the three filter lists and the paging but not the session.
        return "NotificationsQueryPayload{types=" + types + ", statuses=" + statuses + ", actions=" + actions + ", paging=" + paging + "}";
    }
}
