/*
 * Robolectric UI tests that send notifications to the current user, then drive the notification
 * center and the invites screen shown over a plain activity. Each test restarts the SDK, runs the
 * init content provider, inits a randomly named app and builds an activity, and the teardown
 * clears the Context held by the Injector. shownList polls until the list inside a given view id
 * holds an exact row count, and find searches the view tree depth-first for the first ListView.
 * Results of taps are read back through page() or the invite callback, each polled with
 * SdkTestSupport.await.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.GetSocialInitProvider;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationContentFactory;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.invites.InviteUiCallback;
import im.getsocial.sdk.ui.invites.InvitesViewBuilder;
import im.getsocial.sdk.ui.pushnotifications.NotificationCenterViewBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The notification center and the invites screen, opened through their builders over an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialUiScreensTest {
    /**
     * New for each test method, so every test sees only the notifications it sends itself.
     */
    private final String appId = "app-" + UUID.randomUUID();
    /**
     * The activity built in setup; shownList looks for the screens' views inside it.
     */
    private Activity activity;

    @Before
    public void start() {
        SdkTestSupport.restartSdk();
        // Sets up the SDK's init content provider before init, as the app would at launch.
        Robolectric.setupContentProvider(GetSocialInitProvider.class);
        SdkTestSupport.initAndWait(appId);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The SDK forgets this test's application: the next test has its own. */
    @After
    public void stop() {
        Injector.provide(Context.class, null);
    }

    @Test
    public void centerListsTheNotificationsSentToTheUserAndMarksAllRead() {
        send("Hello", "open_url");
        send("Welcome", "open_url");
        NotificationCenterViewBuilder.create(new NotificationsQuery()).show();

        // Two notifications give three rows: the notifications sit at positions 1 and 2, newest
        // first, so "Welcome" comes before "Hello".
        ListView list = shownList(R.id.container_notifications, 3);
        assertEquals(List.of("Welcome", "Hello"), List.of(rowText(list, 1), rowText(list, 2)));
        // The more button of row 0 opens a dialog; choosing its first item marks every
        // notification read.
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SdkTestSupport.await(() -> page().stream().allMatch(n -> "read".equals(n.getStatus())));
    }

    @Test
    public void tapRunsTheNotificationsActionAndMarksItRead() {
        send("Invite your friends", "open_invites");
        NotificationCenterViewBuilder.create(new NotificationsQuery()).show();
        // One notification gives two rows, so it sits at position 1.
        ListView center = shownList(R.id.container_notifications, 2);
        // Tapping the row runs its open_invites action, which opens the invites screen checked
        // next.
        center.getAdapter().getView(1, null, center).performClick();

        // The invites list shows five rows, with "email" at position 1.
        ListView invites = shownList(R.id.list_view_invite_providers, 5);
        assertEquals("email", invites.getAdapter().getItem(1));
        SdkTestSupport.await(() -> "read".equals(page().get(0).getStatus()));
    }

    @Test
    public void onlyActionButtonIsTheFirstOptionAndMarksItRead() {
        // Row 1's more button opens a dialog whose first item is the action button "Open";
        // choosing it marks the notification read.
        send("Open me", "open_url", NotificationButton.create("Open", "open"));
        NotificationCenterViewBuilder.create(new NotificationsQuery()).show();
        ListView center = shownList(R.id.container_notifications, 2);
        center.getAdapter().getView(1, null, center).findViewById(R.id.button_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SdkTestSupport.await(() -> "read".equals(page().get(0).getStatus()));
    }

    @Test
    public void invitesScreenSharesTheLinkOnTheTappedChannelAndReportsIt() {
        AtomicReference<String> completed = new AtomicReference<>();
        // Only onComplete records anything; cancel and error leave completed null, so the wait at
        // the end times out.
        new InvitesViewBuilder().setInviteCallback(new InviteUiCallback() {
            @Override
            public void onComplete(String channelId) {
                completed.set(channelId);
            }

            @Override
            public void onCancel(String channelId) {
            }

            @Override
            public void onError(String channelId, GetSocialError error) {
            }
        }).show();
        ListView invites = shownList(R.id.list_view_invite_providers, 5);
        // Position 1 is the "email" channel, as the tap test checks.
        invites.performItemClick(null, 1, 1);

        // Sharing starts a chooser activity; the test waits until it has been started.
        SdkTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The shared text is carried by the intent inside the chooser, and it must hold an invite
        // link for this test's app.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://invite.example/" + appId + "/"));
        // Another activity is brought up before waiting for onComplete to report "email"; the test
        // relies on this order.
        Robolectric.buildActivity(Activity.class).setup();
        SdkTestSupport.await(() -> "email".equals(completed.get()));
    }

    private static void send(String text, String actionType, NotificationButton... buttons) {
        NotificationContentData data = new NotificationContentData();
        data.text = text;
        // With no buttons passed, List.of gives an empty list; a null button would throw
        // NullPointerException.
        data.actionButtons = List.of(buttons);
        data.action = new Action(actionType, Collections.emptyMap());
        SdkTestSupport.Outcome<Void> sent = new SdkTestSupport.Outcome<>();
        // Sends the notification to the current user itself, so it appears in that user's own
        // notification center.
        Notifications.send(NotificationContentFactory.create(data), new SendNotificationTarget(new UserIdList(null, List.of(GetSocial.getCurrentUser().getId()))), sent.success(), sent.failure());
        assertEquals("ok", sent.await());
    }

    @SuppressWarnings("unchecked")
    private static List<Notification> page() {
        SdkTestSupport.Outcome<PagingResult<Notification>> page = new SdkTestSupport.Outcome<>();
        Notifications.get(new PagingQuery<>(new NotificationsQuery()), page.result(), page.failure());
        return ((PagingResult<Notification>) page.await()).getEntries();
    }

    /** The list in the view of that id, once it holds that many rows. */
    private ListView shownList(int id, int rows) {
        AtomicReference<ListView> list = new AtomicReference<>();
        SdkTestSupport.await(() -> {
            View view = activity.findViewById(id);
            // A missing view or one without a ListView leaves null, and the polling goes on.
            list.set(view == null ? null : find(view));
            // The count must equal rows exactly, so a list still loading, or one with extra rows,
            // keeps the wait going until it times out.
            return list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getCount() == rows;
        });
        return list.get();
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a ListView
        // skips the loop and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String rowText(ListView list, int position) {
        // Builds the row's view again from the adapter and reads the text of its text_view_text
        // TextView.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text_view_text)).getText().toString();
    }
}
