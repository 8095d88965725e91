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
        if (myReactions.remove("like")) {
            reactionsCount.computeIfPresent("like", (like, count) -> count > 1 ? count - 1 : null);
        } else {
            myReactions.add("like");
            reactionsCount.merge("like", 1, Integer::sum);
        }
        return copy(activity, reactionsCount, myReactions);
    }

    /**
     * A new copy, so that the screens following the activity show it again.
     */
    public static GetSocialActivity withUpdatedComments(GetSocialActivity activity) {
        return copy(activity, activity.getReactionsCount(), activity.getMyReactions());
    }

    private static GetSocialActivity copy(GetSocialActivity activity, Map<String, Integer> reactionsCount, Set<String> myReactions) {
        return new GetSocialActivity(activity.getId(), activity.getText(), activity.getAttachments(), reactionsCount, myReactions,
                activity.getAuthor(), activity.getCommentsCount(), activity.getVotesCount(), activity.getMyVotes(), activity.isBookmarked());
    }
}
