/*
 * Wraps one pending event-tracking step as a Runnable so it can be run later: kind 0 sends the
 * TrackEventsRequest through ApiClient.trackEvents with the owning client, and any other kind
 * stores it through ApiClient.storeEvents.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.TrackEventsRequest;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final ApiClient owner;
    public final TrackEventsRequest request;

    public ActionRunnable(ApiClient owner, TrackEventsRequest request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ApiClient.trackEvents(owner, request);
                break;
            // Any kind other than 0, not just 1, ends up here and stores the events.
            default:
            case 1:
                ApiClient.storeEvents(owner, request);
                break;
        }
    }
}
