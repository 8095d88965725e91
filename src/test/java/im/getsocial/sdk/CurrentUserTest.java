/*
 * Tests the current user: linking and removing identities, the conflict a second install meets,
 * switching to the identity's owner, resetting, profile updates read back after a restart,
 * refresh, and refusals of bad or stale input. Before each test the SDK is restarted and
 * initialised under a random app id, and the identity carries a random token. addIdentity returns
 * whatever the Outcome settled to: "ok" on success, a ConflictUser when another user owns the
 * identity, or a GetSocialError.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class CurrentUserTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own app id and token and
     * the users of one test never meet those of another.
     */
    private final String appId = "app-" + UUID.randomUUID();
    private final Identity identity = Identity.custom("username", "ann@example.com", "token-" + UUID.randomUUID());

    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
    }

    /**
     * addIdentity takes three callbacks: success, conflict and failure. All three feed the same
     * Outcome, so the caller checks the returned value's type to tell them apart.
     */
    private static Object addIdentity(Identity identity) {
        SdkTestSupport.Outcome<ConflictUser> added = new SdkTestSupport.Outcome<>();
        GetSocial.getCurrentUser().addIdentity(identity, added.success(), added.result(), added.failure());
        return added.await();
    }

    @Test
    public void addIdentityLinksItToTheUser() {
        assertEquals("ok", addIdentity(identity));

        assertEquals("ann@example.com", GetSocial.getCurrentUser().getIdentities().get("username"));
    }

    @Test
    public void secondInstallGetsTheConflictAndSwitchesToTheOwner() {
        addIdentity(identity);
        String owner = GetSocial.getCurrentUser().getId();

        // Another install: nothing stored, so the backend makes a new user.
        RuntimeEnvironment.getApplication().getSharedPreferences("getsocial", Context.MODE_PRIVATE).edit().clear().commit();
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
        assertNotEquals(owner, GetSocial.getCurrentUser().getId());

        Object answer = addIdentity(identity);
        // The identity already belongs to owner, so linking it to the new user answers a conflict
        // naming owner instead of "ok".
        assertTrue(answer instanceof ConflictUser);
        assertEquals(owner, ((ConflictUser) answer).getId());

        SdkTestSupport.Outcome<Void> switched = new SdkTestSupport.Outcome<>();
        GetSocial.switchUser(identity, switched.success(), switched.failure());
        assertEquals("ok", switched.await());
        // After the switch the current user is the owner again, identities included.
        assertEquals(owner, GetSocial.getCurrentUser().getId());
        assertEquals("ann@example.com", GetSocial.getCurrentUser().getIdentities().get("username"));
    }

    @Test
    public void updateDetailsStoresNameAndAvatar() {
        SdkTestSupport.Outcome<Void> updated = new SdkTestSupport.Outcome<>();
        GetSocial.getCurrentUser().updateDetails(new UserUpdate().updateDisplayName("Ann").updateAvatarUrl("https://example.com/ann.png"),
                updated.success(), updated.failure());
        assertEquals("ok", updated.await());

        // Read back from the backend after a restart.
        SdkTestSupport.restartSdk();
        SdkTestSupport.initAndWait(appId);
        CurrentUser user = GetSocial.getCurrentUser();
        assertEquals("Ann", user.getDisplayName());
        assertEquals("https://example.com/ann.png", user.getAvatarUrl());
    }

    @Test
    public void switchUserFindsTheOwnerAtTheBackend() {
        addIdentity(identity);
        String owner = GetSocial.getCurrentUser().getId();
        SdkTestSupport.Outcome<Void> reset = new SdkTestSupport.Outcome<>();
        GetSocial.resetUser(reset.success(), reset.failure());
        reset.await();
        // resetUser leaves the SDK with a fresh user whose id differs from the identity's owner.
        assertNotEquals(owner, GetSocial.getCurrentUser().getId());

        SdkTestSupport.Outcome<Void> switched = new SdkTestSupport.Outcome<>();
        GetSocial.switchUser(identity, switched.success(), switched.failure());

        assertEquals("ok", switched.await());
        assertEquals(owner, GetSocial.getCurrentUser().getId());
    }

    @Test
    public void conflictWithAWrongTokenIsATokenMismatch() {
        addIdentity(identity);
        SdkTestSupport.Outcome<Void> reset = new SdkTestSupport.Outcome<>();
        GetSocial.resetUser(reset.success(), reset.failure());
        reset.await();

        Object answer = addIdentity(Identity.custom("username", "ann@example.com", "stolen"));

        // Same provider and user id with a different token is refused as USERID_TOKEN_MISMATCH
        // instead of answering a conflict.
        assertEquals(ErrorCode.USERID_TOKEN_MISMATCH, ((GetSocialError) answer).getCode());
    }

    @Test
    public void removeIdentityUnlinksIt() {
        addIdentity(identity);

        SdkTestSupport.Outcome<Void> removed = new SdkTestSupport.Outcome<>();
        GetSocial.getCurrentUser().removeIdentity("username", removed.success(), removed.failure());

        assertEquals("ok", removed.await());
        assertTrue(GetSocial.getCurrentUser().getIdentities().isEmpty());
    }

    @Test
    public void refreshReadsTheUserAgain() {
        CurrentUser before = GetSocial.getCurrentUser();
        SdkTestSupport.Outcome<Void> refreshed = new SdkTestSupport.Outcome<>();
        before.refresh(refreshed.success(), refreshed.failure());

        assertEquals("ok", refreshed.await());
        assertEquals(before.getId(), GetSocial.getCurrentUser().getId());
        // refresh replaces the current user with a new object of the same id, so references held
        // from before are no longer the current one.
        assertNotSame(before, GetSocial.getCurrentUser());
    }

    @Test
    public void identityWithoutTokenIsRefused() {
        Object answer = addIdentity(Identity.custom("username", "bob@example.com", ""));

        // An empty access token is refused with ILLEGAL_ARGUMENT.
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, ((GetSocialError) answer).getCode());
    }

    @Test
    public void outdatedCurrentUserIsRefused() {
        CurrentUser before = GetSocial.getCurrentUser();
        SdkTestSupport.Outcome<Void> reset = new SdkTestSupport.Outcome<>();
        GetSocial.resetUser(reset.success(), reset.failure());
        reset.await();

        SdkTestSupport.Outcome<Void> updated = new SdkTestSupport.Outcome<>();
        before.updateDetails(new UserUpdate().updateDisplayName("Old"), updated.success(), updated.failure());

        // A CurrentUser obtained before a reset no longer accepts updates; it fails with
        // ILLEGAL_STATE.
        assertEquals(ErrorCode.ILLEGAL_STATE, ((GetSocialError) updated.await()).getCode());
    }
}
