/*
 * Robolectric tests of the activity feed window that ActivityFeedViewBuilder opens over a NewHome
 * screen. Each test posts activities through Communities, opens the feed, clicks views it finds by
 * their text, and then checks both the screen and what Communities returns afterwards. The helper
 * answer turns each callback-style SDK call into a return value by handing one AtomicReference to
 * both the success and the failure callback, so every caller casts the result to what it expects.
 * All lookups search the decor view that start captures.
 */
package im.getsocial.sdk.ui.communities;

import static im.getsocial.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.internal.GetSocialInitProvider;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.ui.R;

import in.pelrivan.aisketch.NewHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The feed over the home screen, showing what the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedTest {
    /**
     * Decor view of the NewHome window built in start; the tests expect the feed's views to be
     * attached below it, because shown and findViewById only search here.
     */
    private View screen;

    @Before
    public void start() {
        // The order matters: the injector is cleared first, then the provider is registered, then
        // init runs, and the home screen is built only once await sees GetSocial report itself
        // initialised.
        Injector.reset();
        Robolectric.setupContentProvider(GetSocialInitProvider.class);
        GetSocial.init("feed-test");
        await(GetSocial::isInitialized);
        screen = Robolectric.buildActivity(NewHome.class).setup().get().getWindow().getDecorView();
    }

    /** The provider gave the SDK this test's application; the next test has its own. */
    @After
    public void stop() {
        Injector.provide(Context.class, null);
    }

    @Test
    public void feedShowsTheActivities() {
        // Both posts must be found at the same time; shown only matches views whose isShown is
        // true.
        post("First post");
        post("Second post");
        openFeed();
        assertNotNull(shown("First post"));
        assertNotNull(shown("Second post"));
    }

    @Test
    public void likeToggles() {
        GetSocialActivity activity = post("Like me");
        openFeed();
        // The outline heart likes and the filled heart unlikes. After each click the test waits
        // for the stored reactions to change before it reads the count label.
        shown("♡").performClick();
        // stored fetches a fresh copy on every poll, so the wait ends on the reaction that
        // Communities holds, not on a change in the UI.
        await(() -> stored(activity).getMyReactions().contains("like"));
        assertEquals("1", ((TextView) screen.findViewById(R.id.text_view_likes_count)).getText().toString());
        shown("♥").performClick();
        await(() -> !stored(activity).getMyReactions().contains("like"));
        assertEquals("0", ((TextView) screen.findViewById(R.id.text_view_likes_count)).getText().toString());
    }

    @Test
    public void commentPostedInTheDetailsAppears() {
        GetSocialActivity activity = post("Talk to me");
        openFeed();
        // The comment counter label opens the details view with the comment bar. After the post,
        // the same counter must read "💬 1".
        shown("💬 0").performClick();
        View bar = screen.findViewById(R.id.post_comment_container);
        ((EditText) bar.findViewById(R.id.edit_text_post_comment)).setText("Nice one");
        bar.findViewById(R.id.button_post_comment).performClick();
        await(() -> shown("Nice one") != null && shown("💬 1") != null);
        // The new comment is taken as the first entry of the page of comments to this activity,
        // which holds because the activity had none before.
        PagingResult<?> comments = (PagingResult<?>) answer(done -> Communities.getActivities(
                new PagingQuery<>(ActivitiesQuery.commentsToActivity(activity.getId())), done::set, done::set));
        assertEquals("Nice one", ((GetSocialActivity) comments.getEntries().get(0)).getText());
    }

    @Test
    public void ownActivityIsReportedAndRemoved() {
        GetSocialActivity activity = post("Mine");
        openFeed();
        // The menu for the user's own activity holds exactly two items. Item 0 starts a report and
        // item 1 a removal, and each opens a second dialog whose first item is chosen.
        shown("⋯").performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // After a pause of about 300 ms, no toast may have appeared for the report.
        settle();
        assertNull(ShadowToast.getLatestToast());
        shown("⋯").performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        await(() -> shown("Mine") == null);
        // Once the row has left the screen, fetching the id must fail with ACTIVITY_NOT_FOUND,
        // which shows the removal reached Communities.
        assertEquals(ErrorCode.ACTIVITY_NOT_FOUND, ((GetSocialError) answer(done -> Communities.getActivity(activity.getId(), done::set, done::set))).getCode());
    }

    @Test
    public void failedLoadShowsTheErrorPlaceholder() {
        // The SDK is reset before the feed is shown, so the feed's load fails. The reset callback
        // stores a non-null string so that answer can return.
        answer(done -> GetSocial.reset(() -> done.set("reset"), done::set));
        ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).show();
        await(() -> shown("Something went wrong") != null);
        assertNotNull(ShadowToast.getLatestToast());
    }

    private static GetSocialActivity post(String text) {
        // Success and error share done, so the cast assumes the post succeeded.
        return (GetSocialActivity) answer(done -> Communities.postActivity(new ActivityContent().withText(text), PostActivityTarget.timeline(), done::set, done::set));
    }

    private static GetSocialActivity stored(GetSocialActivity activity) {
        // Reads the activity again by id, so reaction checks see stored state rather than the
        // object the test already holds.
        return (GetSocialActivity) answer(done -> Communities.getActivity(activity.getId(), done::set, done::set));
    }

    private void openFeed() {
        // Waits for at least one activity text view, so a test must post something before it calls
        // openFeed.
        ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).show();
        await(() -> screen.findViewById(R.id.text_view_activity_text) != null);
    }

    /** The text view on screen that says so, or null. */
    private TextView shown(String text) {
        // Breadth-first walk: views grows while it is being iterated, and children are appended
        // after their parent. The first visible match nearest the root therefore wins; for
        // example, the root is at index 0 and its two children at indexes 1 and 2.
        List<View> views = new ArrayList<>();
        views.add(screen);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
            // The loop condition checks instanceof, so a leaf view adds no children.
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        return null;
    }

    private static Object answer(Consumer<AtomicReference<Object>> call) {
        // One reference is filled by either callback. await keeps checking until it holds a
        // non-null value, so a callback that passes null would never end the wait.
        AtomicReference<Object> done = new AtomicReference<>();
        call.accept(done);
        await(() -> done.get() != null);
        return done.get();
    }

    private static void settle() {
        // Uses await as a timed pause: its condition becomes true only once 300 ms of wall-clock
        // time have passed.
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }
}
