package im.getsocial.sdk.ui.communities.internal.mapper;

import im.getsocial.sdk.communities.GetSocialActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Copies of an activity as a change shows it before the server answers.
 */
public final class ActivityMapper {
    private ActivityMapper() {
    }

    /**
     * With the user's like taken back, or added, and the count of likes following.
     */
    public static GetSocialActivity withToggledLike(GetSocialActivity activity) {
        Set<String> myReactions = new HashSet<>(activity.getMyReactions());
        Map<String, Integer> reactionsCount = new HashMap<>(activity.getReactionsCount());
        int change = myReactions.remove("like") ? -1 : 1;
        if (change > 0) {
            myReactions.add("like");
        }
        reactionsCount.merge("like", change, Integer::sum);
        return new GetSocialActivity(activity.getId(), activity.getText(), activity.getAttachments(), reactionsCount, myReactions,
                activity.getAuthor(), activity.getCommentsCount());
    }

    /**
     * A new copy, so that the screens following the activity show it again.
     */
    public static GetSocialActivity withUpdatedComments(GetSocialActivity activity) {
        return new GetSocialActivity(activity.getId(), activity.getText(), activity.getAttachments(), activity.getReactionsCount(),
                activity.getMyReactions(), activity.getAuthor(), activity.getCommentsCount());
    }
}
