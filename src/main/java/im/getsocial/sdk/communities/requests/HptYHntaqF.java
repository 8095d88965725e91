package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ActivityReactionsClient checks, as given.
 */
public interface HptYHntaqF {
    static String m(String activityId) {
        return activityId;
    }
}
