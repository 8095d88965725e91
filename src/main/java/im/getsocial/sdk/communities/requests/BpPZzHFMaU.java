package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ActivityClient checks, as given.
 */
public interface BpPZzHFMaU {
    static String l(String activityId) {
        return activityId;
    }
}
