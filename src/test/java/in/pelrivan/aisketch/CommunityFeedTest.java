/*
 * Robolectric tests that the app's screens open the community feed window. Each test clears the
 * Injector, registers GetSocialInitProvider and then builds NewHome or Timeline; sign-in is
 * simulated by assigning FirebaseAuth's current user directly. shows pumps the main looper until
 * the window title view exists and then compares its text.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import im.getsocial.sdk.CommunitiesTest;
import im.getsocial.sdk.internal.GetSocialInitProvider;
import im.getsocial.sdk.internal.api.inject.Injector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    @Before
    public void start() {
        Injector.reset();
        Robolectric.setupContentProvider(GetSocialInitProvider.class);
    }

    /** Signs out, and the SDK forgets this test's application: the next test has its own. */
    @After
    public void stop() {
        FirebaseAuth.getInstance().currentUser = null;
        Injector.provide(Context.class, null);
    }

    @Test
    public void communityItemOpensTheFeedWhenSignedIn() throws Exception {
        // The Firebase user is set before NewHome is built, so the screen starts out signed in.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("g-ann", "ann@example.com", Uri.parse("https://example.com/ann.png"));
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        home.topAppBar.getMenu().performIdentifierAction(R.id.community, 0);
        assertTrue(shows(home, home.getString(R.string.menu_community)));
    }

    @Test
    public void timelineOpensTheFeedWithTheAppsAnnouncementAtTheTop() throws Exception {
        // The announcement is made under the app id string, and that same string is expected as
        // the author name on the top row.
        CommunitiesTest.dashboard().announce("YOUR_GETSOCIAL_APP_ID", "Contest starts today");
        Timeline timeline = Robolectric.buildActivity(Timeline.class).setup().get();
        assertTrue(shows(timeline, "Activities"));
        // findViewById returns the first activity text view in the hierarchy, taken as the top
        // row; its parent is the row that is searched for the name and then clicked.
        View row = (View) timeline.findViewById(R.id.text_view_activity_text).getParent();
        assertEquals("Contest starts today", ((TextView) row.findViewById(R.id.text_view_activity_text)).getText().toString());
        assertEquals("YOUR_GETSOCIAL_APP_ID", ((TextView) row.findViewById(R.id.text_view_user_name)).getText().toString());
        row.performClick();
        // One idle runs the work posted by the click before the comment bar is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(timeline.findViewById(R.id.post_comment_container));
    }

    /** Waits until the SDK's window is on the screen and says whether it is titled so. */
    private static boolean shows(Activity activity, String title) throws Exception {
        // Up to 100 rounds of 20 ms, about 2 s. If the title never appears, the method returns
        // false rather than throwing.
        for (int i = 0; i < 100 && activity.findViewById(R.id.titleViewWindowTitle) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TextView shown = activity.findViewById(R.id.titleViewWindowTitle);
        return shown != null && shown.isShown() && title.equals(shown.getText().toString());
    }
}
