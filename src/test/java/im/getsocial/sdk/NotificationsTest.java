/*
 * Robolectric tests of notifications passed between two users of one app: sending, listing,
 * counting, status changes, and the click and receipt listeners. The setup creates the recipient
 * first and snapshots its stored preferences. It then clears them, so a second init creates the
 * sender, who stays current. becomeRecipient writes the snapshot back and restarts the SDK, so the
 * same storage logs in as the recipient; each test therefore sends before switching. Every helper
 * wraps one async SDK call in an Outcome and blocks until it holds "ok", a result or a
 * GetSocialError, returning Object so tests can compare against either.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContentFactory;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;
import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;
import im.getsocial.sdk.notifications.internal.usecase.InvokeOnReceivedListenerUseCase;
import im.getsocial.sdk.notifications.internal.usecase.NotificationClickUseCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * JUnit builds a new instance for each test method, so each test runs against its own freshly
     * named app and starts with no earlier notifications.
     */
    private final String appId = "app-" + UUID.randomUUID();
    /**
     * The same preferences file the SDK keeps its credentials in; swapping its contents swaps the
     * logged-in user.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("getsocial", Context.MODE_PRIVATE);
    /**
     * Snapshot of the recipient's stored credentials, taken in setup and restored by
     * becomeRecipient.
     */
    private Map<String, ?> recipient;
    private String recipientId;

    /** Two users of the app: the recipient, then the sender, who is current. */
    @Before
    public void twoUsers() {
        // Restarting before the first init drops whatever a previous test left in memory.
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
        recipientId = GetSocial.getCurrentUser().getId();
        // Copied into its own map so the snapshot is held apart from the preferences cleared on
        // the next line.
        recipient = new HashMap<>(prefs.getAll());
        // commit writes synchronously, so the restart below finds empty storage and init creates a
        // second user, the sender.
        prefs.edit().clear().commit();
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
    }

    private void becomeRecipient() {
        SharedPreferences.Editor editor = prefs.edit().clear();
        // Every stored value is cast to String, so a non-string entry in the snapshot would throw
        // ClassCastException here.
        recipient.forEach((key, value) -> editor.putString(key, (String) value));
        // Committed before the restart, so the following init reads the recipient's credentials
        // instead of creating a new user.
        editor.commit();
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
    }

    /**
     * Default content is the text "Hello" with an open_url action, which the list and click tests
     * assert on by type.
     */
    private static Object send(List<String> userIds) {
        NotificationContentData data = new NotificationContentData();
        data.text = "Hello";
        data.action = new Action("open_url", Collections.singletonMap("$url", "https://example.com"));
        return send(data, userIds);
    }

    private static Object send(NotificationContentData data, List<String> userIds) {
        SdkTestSupport.Outcome<Void> sent = new SdkTestSupport.Outcome<>();
        Notifications.send(NotificationContentFactory.create(data), new SendNotificationTarget(new UserIdList(null, userIds)), sent.success(), sent.failure());
        // Returns "ok" on success or the GetSocialError passed to the failure callback.
        return sent.await();
    }

    /**
     * The cast is unchecked because await returns Object; if the call fails, the error is not a
     * PagingResult and the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static List<Notification> page() {
        SdkTestSupport.Outcome<PagingResult<Notification>> page = new SdkTestSupport.Outcome<>();
        Notifications.get(new PagingQuery<>(new NotificationsQuery()), page.result(), page.failure());
        return ((PagingResult<Notification>) page.await()).getEntries();
    }

    private static Object unreadCount() {
        NotificationsQuery unread = new NotificationsQuery();
        // Restricting the statuses to unread makes the count drop to 0 once the notification is
        // marked read.
        unread.getStatuses().add("unread");
        SdkTestSupport.Outcome<Integer> count = new SdkTestSupport.Outcome<>();
        Notifications.getCount(unread, count.result(), count.failure());
        return count.await();
    }

    private static Object hasUnread() {
        SdkTestSupport.Outcome<Boolean> answer = new SdkTestSupport.Outcome<>();
        Notifications.hasUnread(answer.result(), answer.failure());
        return answer.await();
    }

    private static Object setStatus(String status, String id) {
        SdkTestSupport.Outcome<Void> set = new SdkTestSupport.Outcome<>();
        Notifications.setStatus(status, Collections.singletonList(id), set.success(), set.failure());
        return set.await();
    }

    @Test
    public void sentNotificationShowsOnlyInTheRecipientsPage() {
        assertEquals("ok", send(Collections.singletonList(recipientId)));
        // The sender is still current, and its own page stays empty even though it sent one.
        assertEquals(0, page().size());

        becomeRecipient();
        assertEquals(1, page().size());
        // page() is called again here, so this is a second request to the backend, not a reuse of
        // the list checked above.
        assertEquals("open_url", page().get(0).getAction().getType());
    }

    @Test
    public void mediaGivenAsAnImageIsUploadedAndReachesTheRecipientAsItsUrl() {
        NotificationContentData data = new NotificationContentData();
        data.text = "Look";
        data.media = MediaAttachment.image(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals("ok", send(data, Collections.singletonList(recipientId)));

        becomeRecipient();
        // A 4×4 ARGB bitmap is given as media; the recipient must see it as a URL, which here is
        // asserted to be a base64 PNG data URL.
        assertTrue(page().get(0).getAttachment().getImageUrl().startsWith("data:image/png;base64,"));
    }

    @Test
    public void statusChangesWhatGetAndCountReturn() {
        send(Collections.singletonList(recipientId));
        becomeRecipient();
        String id = page().get(0).getId();
        // One notification was sent, so exactly one is unread before any status change.
        assertEquals(1, unreadCount());
        assertEquals(true, hasUnread());

        assertEquals("ok", setStatus("read", id));
        assertEquals(0, unreadCount());
        assertEquals(false, hasUnread());

        // A deleted notification is left out of the default page, so the list becomes empty.
        assertEquals("ok", setStatus("deleted", id));
        assertEquals(0, page().size());
    }

    @Test
    public void clickAndReceiptReachTheirListeners() {
        send(Collections.singletonList(recipientId));
        becomeRecipient();
        Notification notification = page().get(0);
        ReceivedNotification received = new ReceivedNotification(notification, recipientId, false, 0);

        // Without the custom listener setting, the click runs the notification's action.
        AtomicReference<Object> reached = new AtomicReference<>();
        // Registers a capturing ActionListener, so the action run by the click is recorded in
        // reached instead of being carried out.
        Injector.provide(ActionListener.class, reached::set);
        new NotificationClickUseCase().handleClick(received);
        // The click is handled asynchronously; the wait polls the main looper until the action
        // arrives.
        SdkTestSupport.await(() -> reached.get() != null);
        assertEquals("open_url", ((Action) reached.get()).getType());
        // Handling the click also marks the notification read, so the unread count falls to 0.
        assertEquals(0, unreadCount());

        Bundle metaData = new Bundle();
        metaData.putBoolean("im.getsocial.sdk.pushNotifications.customListener", true);
        // Places the custom-listener flag in the app's manifest metadata through the Robolectric
        // package shadow, so the next click goes to the registered listener instead of running the
        // action.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = metaData;
        Notifications.setOnNotificationClickedListener((clicked, context) -> reached.set(clicked));
        new NotificationClickUseCase().handleClick(received);
        // reached still holds the Action from the first click, so the wait checks for a
        // Notification, not just for a value.
        SdkTestSupport.await(() -> reached.get() instanceof Notification);
        assertSame(notification, reached.get());

        // Cleared so the assertion below can only pass if the receipt listener set the value.
        reached.set(null);
        Notifications.setOnNotificationReceivedListener(reached::set);
        // No wait follows, so this check requires onReceive to call the listener before it
        // returns.
        new InvokeOnReceivedListenerUseCase().onReceive(received);
        assertSame(notification, reached.get());
    }

    @Test
    public void refusedRequestsFail() {
        // An empty recipient list and an unknown user id are both refused with an error.
        assertTrue(send(Collections.emptyList()) instanceof GetSocialError);
        assertTrue(send(Collections.singletonList("nobody")) instanceof GetSocialError);
        // "archived" is not among the statuses used above and is refused.
        assertTrue(setStatus("archived", "any") instanceof GetSocialError);

        SdkTestSupport.Outcome<PagingResult<Notification>> page = new SdkTestSupport.Outcome<>();
        // A page limit of 0 is rejected with ILLEGAL_ARGUMENT.
        Notifications.get(new PagingQuery<>(new NotificationsQuery()).withLimit(0), page.result(), page.failure());
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, ((GetSocialError) page.await()).getCode());
    }
}
