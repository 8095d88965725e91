/*
 * Tests invites: the channel list, sending through the system chooser or a registered plugin,
 * refusal of channels, invites and links with their parameters, and referrers seen from both
 * sides. Sending completes only when an Activity is set up after the share starts, which the tests
 * use to model the user coming back to the app. Each test restarts and initialises under a random
 * app id; newDevice and restoreDevice simulate a second install by saving, clearing and restoring
 * the "getsocial" preferences, with a restart and init after each.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.internal.InvitePlugin;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;
import im.getsocial.sdk.internal.api.inject.Injector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InvitesTest {
    private final String appId = "app-" + UUID.randomUUID();

    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
    }

    @Test
    public void availableChannelsAreThoseTheAppHasOn() {
        SdkTestSupport.Outcome<List<InviteChannel>> channels = new SdkTestSupport.Outcome<>();
        Invites.getAvailableChannels(channels.result(), channels.failure());

        List<String> ids = new ArrayList<>();
        for (Object channel : (List<?>) channels.await()) {
            ids.add(((InviteChannel) channel).getChannelId());
        }
        // The list and its order are asserted exactly; "kik" is not in it and is refused in a
        // later test.
        assertEquals(List.of("generic", "email", "sms", "whatsapp", "telegram"), ids);
    }

    @Test
    public void sendSharesTheInviteAndCompletesWhenTheUserIsBack() {
        SdkTestSupport.Outcome<Void> sent = new SdkTestSupport.Outcome<>();
        // {user} and {link} are placeholders: the sent text has them replaced by the display name
        // and the invite link. A cancel would store "cancel" as the outcome, so cancelling would
        // fail the later assertEquals.
        Invites.send(new InviteContent().withText("{user} asks you: {link}"), "email", sent.success(), () -> sent.value.set("cancel"), sent.failure());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SdkTestSupport.await(() -> app.peekNextStartedActivity() != null);
        Intent chooser = app.getNextStartedActivity();
        // The started intent is a chooser wrapping the share intent in EXTRA_INTENT; the message
        // itself is that inner intent's EXTRA_TEXT.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(GetSocial.getCurrentUser().getDisplayName() + " asks you: https://invite.example/" + appId + "/"));
        // Starting the chooser does not complete the send; it stays open while the user is away.
        assertNull(sent.value.get());

        // Setting up a new Activity stands for the user returning, which completes the send with
        // "ok".
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("ok", sent.await());
    }

    @Test
    public void registeredPluginToWhichTheUserLeavesAlsoCompletesWhenTheUserIsBack() {
        AtomicReference<Invite> shared = new AtomicReference<>();
        // The stub plugin records the invite and reports the share as started at once, without any
        // system UI.
        Injector.get(InvitesManager.class).registerPlugin("sms", new InvitePlugin() {
            @Override
            public boolean isAvailableForDevice(InviteChannel channel) {
                return true;
            }

            @Override
            public void share(Invite invite, InviteChannel channel, CompletionCallback onStarted, CompletionCallback onCancel, FailureCallback onFailure) {
                shared.set(invite);
                onStarted.onSuccess();
            }
        });
        SdkTestSupport.Outcome<Void> sent = new SdkTestSupport.Outcome<>();
        // Both the completion and the cancel callback record "ok", so the null check below shows
        // neither fired before the user returned.
        Invites.send(new InviteContent(), "sms", sent.success(), sent.success(), sent.failure());

        SdkTestSupport.await(() -> shared.get() != null);
        assertNull(sent.value.get());
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("ok", sent.await());
    }

    @Test
    public void channelTheAppHasNotOnOrUnknownIsRefused() {
        for (String channelId : new String[]{"kik", "carrier-pigeon"}) {
            SdkTestSupport.Outcome<Void> sent = new SdkTestSupport.Outcome<>();
            Invites.send(new InviteContent(), channelId, sent.success(), sent.success(), sent.failure());
            // A channel the app has off and a channel nobody knows both fail with the same code,
            // 205.
            assertEquals(205, ((GetSocialError) sent.await()).getCode());
        }
    }

    @Test
    public void createBuildsTheInviteWithItsLink() {
        SdkTestSupport.Outcome<Invite> created = new SdkTestSupport.Outcome<>();
        Invites.create(new InviteContent().withLinkParams(new HashMap<>(Map.of("promo", "spring"))), created.result(), created.failure());

        Invite invite = (Invite) created.await();
        // With no text in the content, the invite gets a default text that ends with its referral
        // URL.
        assertEquals("Join me on App " + appId + ": " + invite.getReferralUrl(), invite.getText());
        assertEquals("spring", Uri.parse(invite.getReferralUrl()).getQueryParameter("promo"));
        // The link parameter ends up both as a query parameter of the referral URL and in the
        // invite's link params.
        assertEquals(Map.of("promo", "spring"), invite.getLinkParams());
    }

    @Test
    public void linkCarriesItsParametersAndImage() {
        Map<String, Object> params = new HashMap<>();
        params.put("promo", "spring");
        params.put("$image", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        SdkTestSupport.Outcome<String> link = new SdkTestSupport.Outcome<>();
        Invites.createLink(params, link.result(), link.failure());

        Uri url = Uri.parse((String) link.await());
        assertEquals("spring", url.getQueryParameter("promo"));
        // A Bitmap under "$image" is put into the link as an inline PNG data URL.
        assertTrue(url.getQueryParameter("$image").startsWith("data:image/png;base64,"));
    }

    @Test
    public void referrerSetByOneUserShowsInTheOtherUsersReferredUsers() {
        String referrer = GetSocial.getCurrentUser().getId();
        // The first user becomes the referrer; after newDevice the current user is a new one, the
        // referred user.
        Map<String, ?> referrerDevice = newDevice();
        String referred = GetSocial.getCurrentUser().getId();

        SdkTestSupport.Outcome<Void> set = new SdkTestSupport.Outcome<>();
        Invites.setReferrer(UserId.create(referrer), "invite", Map.of("promo", "spring"), set.success(), set.failure());
        assertEquals("ok", set.await());
        // The referred user immediately sees the referrer among its referrers for the "invite"
        // event.
        assertEquals(List.of(referrer), ids(this::referrers));

        // The next start of the referred user reads the referral data.
        SdkTestSupport.restartSdk();
        AtomicReference<ReferralData> data = new AtomicReference<>();
        // The listener is set before init so the referral data read at startup reaches it.
        Invites.setReferralDataListener(data::set);
        SdkTestSupport.initAndWait(appId);
        SdkTestSupport.await(() -> data.get() != null);
        assertEquals(referrer, data.get().getReferrerUserId());
        assertEquals(Map.of("promo", "spring"), data.get().getLinkParams());

        // Back on the referrer's device the referred user is listed among the referrer's referred
        // users.
        restoreDevice(referrerDevice);
        assertEquals(List.of(referred), ids(this::referred));
    }

    private void referrers(SdkTestSupport.Outcome<PagingResult<ReferralUser>> page) {
        Invites.getReferrerUsers(new PagingQuery<>(new ReferralUsersQuery("invite")), page.result(), page.failure());
    }

    private void referred(SdkTestSupport.Outcome<PagingResult<ReferralUser>> page) {
        Invites.getReferredUsers(new PagingQuery<>(new ReferralUsersQuery("invite")), page.result(), page.failure());
    }

    private static List<String> ids(java.util.function.Consumer<SdkTestSupport.Outcome<PagingResult<ReferralUser>>> load) {
        SdkTestSupport.Outcome<PagingResult<ReferralUser>> page = new SdkTestSupport.Outcome<>();
        load.accept(page);
        List<String> ids = new ArrayList<>();
        for (Object user : ((PagingResult<?>) page.await()).getEntries()) {
            ids.add(((ReferralUser) user).getId());
        }
        return ids;
    }

    /** Another install: a new user; answers what this one had stored. */
    private Map<String, ?> newDevice() {
        // The stored entries are copied before clearing, so the caller can put them back with
        // restoreDevice.
        Map<String, ?> stored = new HashMap<>(prefs().getAll());
        prefs().edit().clear().commit();
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
        return stored;
    }

    private void restoreDevice(Map<String, ?> stored) {
        prefs().edit().clear().commit();
        // Every stored value is cast to String, so the preferences must hold only strings or this
        // throws ClassCastException; each entry is committed on its own.
        stored.forEach((key, value) -> prefs().edit().putString(key, (String) value).commit());
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("getsocial", Context.MODE_PRIVATE);
    }
}
