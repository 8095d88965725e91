/*
 * Exercises the communities API end to end under Robolectric: posting activities with an image, a
 * video or a comment, reading them back by id and in feeds, updating them, reactions, poll votes,
 * bookmarks, reporting and removal, announcements, and argument checks. Before every test newStart
 * restarts the SDK, and each test then initialises under its own fixed app id, so assertions on
 * whole feeds, such as exactly four entries, count only what that test posted. The static helpers
 * turn the callback-style API into blocking calls: call returns the value or fails the test on a
 * GetSocialError, error returns the error code instead, and post, get and pageIds are built on
 * call.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.core.rpc.connection.ConnectionFactory;
import im.getsocial.sdk.media.MediaAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CommunitiesTest {
    /** The app owner's side of the backend, which posts announcements. */
    public interface Dashboard {
        /**
         * Returns the id of the new announcement, which the tests compare against activity feeds.
         */
        String announce(String appId, String text);

        void setTrackPurchases(String appId, boolean trackPurchases);
    }

    @Before
    public void newStart() {
        // Restarting first keeps the SDK state of one test from leaking into the next.
        SdkTestSupport.restartSdk();
    }

    /**
     * Hands the request an Outcome to fill through its result and failure callbacks, then blocks
     * in await until one fires. A GetSocialError as the value fails the test at once, so callers
     * only ever get success values; the unchecked cast trusts that the request fed a T to
     * result().
     */
    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<SdkTestSupport.Outcome<T>> request) {
        SdkTestSupport.Outcome<T> outcome = new SdkTestSupport.Outcome<>();
        request.accept(outcome);
        Object value = outcome.await();
        if (value instanceof GetSocialError) {
            throw new AssertionError(value);
        }
        return (T) value;
    }

    /**
     * Counterpart of call for requests that must fail: the outcome is cast to GetSocialError and
     * its code returned. If the request succeeds instead, the cast throws ClassCastException and
     * the test fails. The raw Outcome lets the lambda pass either success() or result() callbacks
     * of any type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static int error(Consumer<SdkTestSupport.Outcome> request) {
        SdkTestSupport.Outcome outcome = new SdkTestSupport.Outcome<>();
        request.accept(outcome);
        return ((GetSocialError) outcome.await()).getCode();
    }

    static GetSocialActivity post(ActivityContent content) {
        // Top-level posts all go to the "ai_sketch" topic unless a target is given.
        return post(content, PostActivityTarget.topic("ai_sketch"));
    }

    static GetSocialActivity post(ActivityContent content, PostActivityTarget target) {
        return call(o -> Communities.postActivity(content, target, o.result(), o.failure()));
    }

    public static Dashboard dashboard() throws Exception {
        // Reuses the invocation handler behind the "dashboard" connection, so each Dashboard
        // method call goes through that connection. Proxy.getInvocationHandler throws
        // IllegalArgumentException if connect does not hand back a java.lang.reflect.Proxy
        // instance.
        return (Dashboard) Proxy.newProxyInstance(CommunitiesTest.class.getClassLoader(), new Class<?>[]{Dashboard.class},
                Proxy.getInvocationHandler(new ConnectionFactory().connect("dashboard")));
    }

    static GetSocialActivity get(String id) {
        return call(o -> Communities.getActivity(id, o.result(), o.failure()));
    }

    static List<String> pageIds(ActivitiesQuery query) {
        // Only the first page is read, with default paging, and ids keep the order the backend
        // returned them in.
        PagingResult<GetSocialActivity> page = call(o -> Communities.getActivities(new PagingQuery<>(query), o.result(), o.failure()));
        return page.getEntries().stream().map(GetSocialActivity::getId).collect(Collectors.toList());
    }

    /** Content with a poll, as the JSON bridge reads it; attachments are left out. */
    static ActivityContent poll(String json) {
        // Gson skips every MediaAttachment field so content without attachments can be built
        // straight from JSON. The options array is spliced into a fixed body, so poll("[]") yields
        // the text "Which style?" with an empty option list.
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes field) {
                return false;
            }

            public boolean shouldSkipClass(Class<?> type) {
                return type == MediaAttachment.class;
            }
        }).create().fromJson("{\"text\":\"Which style?\",\"poll\":{\"options\":" + json + "}}", ActivityContent.class);
    }

    @Test
    public void postedImageTextAndCommentComeBackByIdAndInPages() {
        SdkTestSupport.initAndWait("app-post");
        ActivityContent content = ActivityContent.createWithAttachment(MediaAttachment.image(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
                .withText("Sunset");

        GetSocialActivity first = post(content);
        GetSocialActivity second = post(content);

        // The same content posted twice still yields two activities with distinct ids.
        assertNotEquals(first.getId(), second.getId());
        GetSocialActivity got = get(first.getId());
        assertEquals("Sunset", got.getText());
        // Images come back as inline PNG data URLs rather than hosted links.
        assertTrue(got.getAttachments().get(0).getImageUrl().startsWith("data:image/png;base64,"));
        // Four raw bytes are enough to post a video, which comes back as an inline MP4 data URL.
        GetSocialActivity video = post(ActivityContent.createWithAttachment(MediaAttachment.video(new byte[]{0, 0, 0, 24})));
        assertTrue(video.getAttachments().get(0).getVideoUrl().startsWith("data:video/mp4;base64,"));
        GetSocialActivity comment = call(o -> Communities.postActivity(new ActivityContent().withText("Warm"), PostActivityTarget.comment(first.getId()), o.result(), o.failure()));
        assertEquals(GetSocial.getCurrentUser().getId(), comment.getAuthor().getId());
        // The comment raises the parent's count from 0 to 1 and is listed only under the parent,
        // not in the topics feed.
        assertEquals(1, get(first.getId()).getCommentsCount());
        assertEquals(Collections.singletonList(comment.getId()), pageIds(ActivitiesQuery.commentsToActivity(first.getId())));
        // Newest first: video, second, first; the comment is absent because it went to the parent
        // activity, not to a topic.
        assertEquals(java.util.Arrays.asList(video.getId(), second.getId(), first.getId()), pageIds(ActivitiesQuery.inAllTopics()));
        GetSocialActivity updated = call(o -> Communities.updateActivity(first.getId(), new ActivityContent().withText("Sunrise"), o.result(), o.failure()));
        assertEquals("Sunrise", updated.getText());
        assertEquals("Sunrise", get(first.getId()).getText());
    }

    @Test
    public void eachFeedAnswersOnlyWhatWasPostedToIt() {
        SdkTestSupport.initAndWait("app-feeds");
        ActivityContent text = new ActivityContent().withText("Hi");
        String inks = post(text, PostActivityTarget.topic("inks")).getId();
        String oils = post(text, PostActivityTarget.topic("oils")).getId();
        // targetOf turns the group feed query into the matching post target, so the post lands in
        // the "painters" group feed.
        String group = post(text, ActivityQueries.targetOf(ActivitiesQuery.activitiesInGroup("painters"))).getId();
        String timeline = post(text, PostActivityTarget.timeline()).getId();

        assertEquals(Collections.singletonList(inks), pageIds(ActivitiesQuery.activitiesInTopic("inks")));
        assertEquals(Collections.singletonList(oils), pageIds(ActivitiesQuery.activitiesInTopic("oils")));
        // A topic nobody posted to answers an empty page, not an error.
        assertTrue(pageIds(ActivitiesQuery.activitiesInTopic("nothing-here")).isEmpty());
        assertEquals(Collections.singletonList(group), pageIds(ActivitiesQuery.activitiesInGroup("painters")));
        // Timeline posts are found through the feed of the current user.
        assertEquals(Collections.singletonList(timeline), pageIds(ActivitiesQuery.feedOf(UserId.create(GetSocial.getCurrentUser().getId()))));
        // All four posts, to two topics, a group and the timeline, show up in the all-topics feed.
        assertEquals(4, pageIds(ActivitiesQuery.inAllTopics()).size());
    }

    @Test
    public void reactionsVotesAndBookmarksChangeTheActivity() {
        SdkTestSupport.initAndWait("app-react");
        // The poll has two options with ids "ink" and "oil"; the later votes name these ids.
        String id = post(poll("[{\"optionId\":\"ink\",\"text\":\"Ink\"},{\"optionId\":\"oil\",\"text\":\"Oil\"}]")).getId();
        Map<String, Integer> counts = new HashMap<>();

        call(o -> Communities.addReaction("like", id, o.success(), o.failure()));
        call(o -> Communities.addReaction("love", id, o.success(), o.failure()));
        counts.put("like", 1);
        counts.put("love", 1);
        // addReaction adds to the user's reactions instead of replacing them, so both like and
        // love count 1.
        assertEquals(counts, get(id).getReactionsCount());
        call(o -> Communities.setReaction("wow", id, o.success(), o.failure()));
        // setReaction replaces every reaction of the user, here like and love, with the single
        // "wow".
        assertEquals(Collections.singleton("wow"), get(id).getMyReactions());
        call(o -> Communities.removeReaction("wow", id, o.success(), o.failure()));
        // Removing the only remaining reaction leaves an empty count map, confirming that
        // setReaction dropped like and love.
        assertTrue(get(id).getReactionsCount().isEmpty());

        call(o -> Communities.addVotes(Collections.singleton("ink"), id, o.success(), o.failure()));
        call(o -> Communities.setVotes(Collections.singleton("oil"), id, o.success(), o.failure()));
        // setVotes replaces the earlier "ink" vote, and options without votes still appear with a
        // count of 0 rather than vanishing.
        assertEquals(Integer.valueOf(0), get(id).getVotesCount().get("ink"));
        assertEquals(Integer.valueOf(1), get(id).getVotesCount().get("oil"));
        call(o -> Communities.removeVotes(Collections.singleton("oil"), id, o.success(), o.failure()));
        assertEquals(Integer.valueOf(0), get(id).getVotesCount().get("oil"));
        // A vote for an option the poll does not have is refused with ILLEGAL_ARGUMENT.
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.addVotes(Collections.singleton("gold"), id, o.success(), o.failure())));

        call(o -> Communities.bookmark(id, o.success(), o.failure()));
        assertTrue(get(id).isBookmarked());
        call(o -> Communities.removeBookmark(id, o.success(), o.failure()));
        assertFalse(get(id).isBookmarked());
    }

    @Test
    public void reportedActivityIsRemovedByItsAuthor() {
        SdkTestSupport.initAndWait("app-remove");
        String id = post(new ActivityContent().withText("Buy now")).getId();

        // Reporting does not remove the activity by itself; the author's removal follows.
        call(o -> Communities.reportActivity(id, ReportingReason.SPAM, "an ad", o.success(), o.failure()));
        call(o -> Communities.removeActivities(new RemoveActivitiesQuery(Collections.singletonList(id)), o.success(), o.failure()));

        // After removal both reading and reporting the id answer ACTIVITY_NOT_FOUND, and the feed
        // no longer lists it.
        assertEquals(ErrorCode.ACTIVITY_NOT_FOUND, error(o -> Communities.getActivity(id, o.result(), o.failure())));
        assertEquals(ErrorCode.ACTIVITY_NOT_FOUND, error(o -> Communities.reportActivity(id, ReportingReason.SPAM, null, o.success(), o.failure())));
        assertFalse(pageIds(ActivitiesQuery.inAllTopics()).contains(id));
    }

    @Test
    public void announcementsOfTheAppAreListedApartFromThePage() throws Exception {
        SdkTestSupport.initAndWait("app-news");
        // Each call builds a fresh proxy; only the first announcement's id is kept for the feed
        // check.
        String id = dashboard().announce("app-news", "Contest starts today");
        dashboard().announce("app-news", "Contest ends today");

        List<GetSocialActivity> announcements = call(o -> Communities.getAnnouncements(new AnnouncementsQuery(), o.result(), o.failure()));

        // Announcements come newest first: the second one posted is listed first.
        assertEquals(java.util.Arrays.asList("Contest ends today", "Contest starts today"), announcements.stream().map(GetSocialActivity::getText).collect(Collectors.toList()));
        // Announcements are not mixed into the all-topics feed.
        assertFalse(pageIds(ActivitiesQuery.inAllTopics()).contains(id));
    }

    @Test
    public void checksRefuseEmptyIdsReactionsVotesAndBadPolls() {
        SdkTestSupport.initAndWait("app-checks");
        Set<String> none = Collections.emptySet();

        // Empty or null activity ids and reactions, and empty vote sets, are each refused with
        // ILLEGAL_ARGUMENT.
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.getActivity("", o.result(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.addReaction("", "a1", o.success(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.setReaction("like", null, o.success(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.removeReaction(null, "a1", o.success(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.addVotes(none, "a1", o.success(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.setVotes(Collections.singleton("ink"), "", o.success(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.removeVotes(none, "a1", o.success(), o.failure())));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error(o -> Communities.bookmark("", o.success(), o.failure())));
        // Polls with no options, an option with an empty id, or an option without text all fail
        // with the raw code 204, on posting and on updating alike.
        assertEquals(204, error(o -> Communities.postActivity(poll("[]"), PostActivityTarget.topic("t"), o.result(), o.failure())));
        assertEquals(204, error(o -> Communities.postActivity(poll("[{\"optionId\":\"\",\"text\":\"Ink\"}]"), PostActivityTarget.topic("t"), o.result(), o.failure())));
        assertEquals(204, error(o -> Communities.updateActivity("a1", poll("[{\"optionId\":\"ink\"}]"), o.result(), o.failure())));
    }
}
