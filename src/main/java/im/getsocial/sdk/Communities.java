package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.requests.ActivityClient;
import im.getsocial.sdk.communities.requests.ActivityIdRequest;
import im.getsocial.sdk.communities.requests.ActivityReactionsClient;
import im.getsocial.sdk.communities.requests.AddReactionRequest;
import im.getsocial.sdk.communities.requests.AnnouncementsRequest;
import im.getsocial.sdk.communities.requests.GetTopicRequest;
import im.getsocial.sdk.communities.requests.PollVoteRequest;
import im.getsocial.sdk.communities.requests.PostActivityRequest;
import im.getsocial.sdk.communities.requests.PostActivityRequest2;
import im.getsocial.sdk.communities.requests.ReactRequest;
import im.getsocial.sdk.communities.requests.RemoveActivitiesRequest;
import im.getsocial.sdk.communities.requests.RemoveReactionRequest;
import im.getsocial.sdk.communities.requests.ReportContentRequest;
import im.getsocial.sdk.communities.requests.VotePollRequest;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.core.ApiClient;

import java.util.List;
import java.util.Set;

/**
 * Activities of the community: post, update, read and remove them, react, vote in their polls,
 * bookmark and report them. Reactions and votes take the reaction or options first, then the
 * activity id. Callbacks run on the main thread.
 */
public final class Communities {
    private Communities() {
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target,
                                    Callback<GetSocialActivity> success, FailureCallback failure) {
        new PostActivityRequest().postActivity(content, target, success, failure);
    }

    public static void updateActivity(String activityId, ActivityContent content, Callback<GetSocialActivity> success,
                                      FailureCallback failure) {
        new PostActivityRequest2().post(content, activityId, success, failure);
    }

    public static void removeActivities(RemoveActivitiesQuery query, CompletionCallback success, FailureCallback failure) {
        new RemoveActivitiesRequest().removeActivities(query, success, failure);
    }

    public static void getActivity(String activityId, Callback<GetSocialActivity> success, FailureCallback failure) {
        new ActivityClient().getActivity(activityId, success, failure);
    }

    public static void getActivities(PagingQuery<ActivitiesQuery> query, Callback<PagingResult<GetSocialActivity>> success,
                                     FailureCallback failure) {
        new UseCase() {
        }.execute(() -> Injector.get(ApiClient.class).getActivities(query), success, failure);
    }

    public static void getAnnouncements(AnnouncementsQuery query, Callback<List<GetSocialActivity>> success, FailureCallback failure) {
        new AnnouncementsRequest().getAnnouncements(query, success, failure);
    }

    public static void addReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        new AddReactionRequest().addReaction(activityId, reaction, success, failure);
    }

    /**
     * The reaction replaces the user's other reactions to the activity.
     */
    public static void setReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        new ActivityReactionsClient().react(activityId, reaction, success, failure);
    }

    public static void removeReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        new RemoveReactionRequest().removeReaction(activityId, reaction, success, failure);
    }

    public static void addVotes(Set<String> pollOptionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        new PollVoteRequest().vote(activityId, pollOptionIds, success, failure);
    }

    /**
     * The votes replace the user's other votes in the poll.
     */
    public static void setVotes(Set<String> pollOptionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        new VotePollRequest().votePoll(activityId, pollOptionIds, success, failure);
    }

    public static void removeVotes(Set<String> pollOptionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        new ReactRequest().react(activityId, pollOptionIds, success, failure);
    }

    public static void bookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        new ActivityIdRequest().execute(activityId, success, failure);
    }

    public static void removeBookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        new UseCase() {
        }.execute(() -> Injector.get(ApiClient.class).deleteBookmark(activityId), success, failure);
    }

    public static void reportActivity(String activityId, ReportingReason reason, String explanation, CompletionCallback success,
                                      FailureCallback failure) {
        new ReportContentRequest().report(activityId, reason, explanation, success, failure);
    }

    public static void getTopic(String topicId, Callback<Topic> success, FailureCallback failure) {
        new GetTopicRequest().getTopic(topicId, success, failure);
    }

    public static void getGroup(String groupId, Callback<Group> success, FailureCallback failure) {
        new UseCase() {
        }.execute(() -> Injector.get(ApiClient.class).getGroup(groupId), success, failure);
    }

    public static void c(Callback callback, FailureCallback failure, List list) {
        throw new UnsupportedOperationException("no Communities call in the tree answers through this yet");
    }
}
