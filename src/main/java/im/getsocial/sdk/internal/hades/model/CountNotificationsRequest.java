package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.internal.network.payload.NotificationsQueryPayload;

/**
 * The notifications to count: the query whose page is asked for its total alone.
 */
public final class CountNotificationsRequest {
    public NotificationsQueryPayload query;
}
