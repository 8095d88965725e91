package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ActivityIdRequest checks, as given.
 */
public interface ztWNWCuZiM {
    static String k(String activityId) {
        return activityId;
    }
}
