package im.getsocial.sdk.communities.a.c;

import java.util.Set;

/**
 * A step on an activity and a set of options (votes, reactions).
 */
public interface cjrhisSQCL {
    static Object m(String activityId, Set options) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK communities: activities\"");
    }
}
