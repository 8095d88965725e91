/*
 * Drives the SDK through GetSocialJson with JSON text only: initialising, the current user and its
 * listener, activities, users and groups, notifications, invites, promo codes, and malformed
 * input. call turns callAsync into a blocking string, "ok:" plus the result JSON or "error:" plus
 * the error JSON; ok asserts success and parses the rest. Error answers are parsed after
 * substring(6), which strips "error:". Before each test the SDK is restarted, and most tests then
 * call init, which passes the random app id to "GetSocial.init" and waits until the SDK reports
 * itself initialised.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.json.GetSocialJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's jobs through the JSON bridge, as a wrapper SDK makes them: JSON text in and out.
 */
@RunWith(RobolectricTestRunner.class)
public class GetSocialJsonTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an app id of its own.
     */
    private final String appId = "app-" + UUID.randomUUID();

    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
    }

    /** The answer of an asynchronous call: "ok:" and its JSON, or "error:" and the error's JSON. */
    private static String call(String method, String body) {
        // The callbacks write the answer and the test thread polls it through await, so a
        // thread-safe holder is used.
        AtomicReference<String> answer = new AtomicReference<>();
        GetSocialJson.callAsync(method, body, json -> answer.set("ok:" + json), json -> answer.set("error:" + json));
        SdkTestSupport.await(() -> answer.get() != null);
        return answer.get();
    }

    private static JSONObject ok(String method, String body) throws JSONException {
        String answer = call(method, body);
        assertTrue(answer, answer.startsWith("ok:"));
        // substring(3) drops the three characters of "ok:".
        return new JSONObject(answer.substring(3));
    }

    private void init() throws Exception {
        // The init call takes the bare app id as its body, not a JSON object.
        GetSocialJson.callSync("GetSocial.init", appId);
        SdkTestSupport.await(GetSocial::isInitialized);
    }

    @Test
    public void initWithIdentityFromTheManifestThenTheUserChangedListenerHearsUpdatesAndTheReset() throws Exception {
        // initWithIdentity answers "ok:null" on success, and the identity then appears under
        // "custom" in the user's identities.
        assertEquals("ok:null", call("GetSocial.initWithIdentity", "{\"providerId\":\"custom\",\"providerUserId\":\"ann\",\"accessToken\":\"t\"}"));
        assertEquals("true", GetSocialJson.callSync("GetSocial.isInitialized", null));
        assertEquals("ann", new JSONObject(GetSocialJson.callSync("GetSocial.getCurrentUser", null)).getJSONObject("identities").getString("custom"));

        List<String> changes = new ArrayList<>();
        GetSocialJson.registerListener("GetSocial.addOnCurrentUserChangedListener", changes::add);
        // updateDetails succeeds with an empty body after "ok:".
        assertEquals("ok:", call("CurrentUser.updateDetails", "{\"displayName\":\"Ann\"}"));
        // The changed user reaches the listener as JSON, possibly after the call returned, hence
        // the wait.
        SdkTestSupport.await(() -> !changes.isEmpty());
        assertEquals("Ann", new JSONObject(changes.get(0)).getString("displayName"));

        assertEquals("ok:", call("GetSocial.resetUserWithoutInit", null));
        // After a reset the listener receives the literal text "null".
        SdkTestSupport.await(() -> changes.contains("null"));
    }

    @Test
    public void postedActivityComesBackInItsFeed() throws Exception {
        init();
        JSONObject posted = ok("Communities.postActivity", "{\"target\":{\"type\":1,\"id\":\"\"},\"content\":{\"text\":\"Hello\"}}");
        // An empty query reads the feed the post went to, and the new post is its first entry.
        JSONArray page = ok("Communities.getActivities", "{\"query\":{},\"limit\":10}").getJSONArray("entries");
        assertEquals(posted.getString("id"), page.getJSONObject(0).getString("id"));
        assertEquals("Hello", page.getJSONObject(0).getString("text"));
    }

    @Test
    public void peopleAndGroups() throws Exception {
        init();
        String me = GetSocial.getCurrentUser().getId();
        assertEquals(me, ok("Communities.getUserById", "{\"id\":\"" + me + "\"}").getString("id"));

        String group = ok("Communities.createGroup", "{\"title\":\"Painters\"}").getString("id");
        // getGroup takes the bare group id as its body.
        assertEquals("Painters", ok("Communities.getGroup", group).getString("title"));
    }

    @Test
    public void notificationsInvitesAndPromoCodes() throws Exception {
        init();
        String me = GetSocial.getCurrentUser().getId();
        // Sending a notification to the current user answers "ok:null", and the notification is
        // then the newest entry the user reads.
        assertEquals("ok:null", call("Notifications.send", "{\"content\":{\"text\":\"Hi\"},\"target\":{\"userIds\":{\"userIds\":[\"" + me + "\"]}}}"));
        assertEquals("Hi", ok("Notifications.get", "{\"query\":{},\"limit\":5}").getJSONArray("entries").getJSONObject(0).getString("text"));

        assertTrue(call("Invites.createLink", "{\"$campaign\":\"spring\"}").startsWith("ok:http"));

        assertEquals("SPRING", ok("PromoCodes.create", "{\"code\":\"SPRING\",\"maxClaimCount\":1}").getString("code"));
        // A code created with maxClaimCount 1 reports claimCount 1 after its first claim.
        assertEquals(1, ok("PromoCodes.claim", "SPRING").getInt("claimCount"));
        // Claiming a code that was never created answers an error JSON with NOT_FOUND.
        assertEquals(ErrorCode.NOT_FOUND, new JSONObject(call("PromoCodes.claim", "NO-SUCH").substring(6)).getInt("code"));
    }

    @Test
    public void malformedInputAnswersTheErrorJson() throws Exception {
        init();
        JSONObject error = new JSONObject(call("Communities.getActivities", "{not json").substring(6));
        // Unparsable JSON answers UNKNOWN, and an unknown method answers an error whose message
        // contains "Unsupported method".
        assertEquals(ErrorCode.UNKNOWN, error.getInt("code"));
        assertTrue(new JSONObject(call("Communities.noSuchCall", "{}").substring(6)).getString("message").contains("Unsupported method"));
        // Unlike the async calls, a sync call given an array where it expects an object throws
        // JSONException instead of answering an error JSON.
        assertThrows(JSONException.class, () -> GetSocialJson.callSync("Analytics.trackCustomEvent", "[]"));
    }
}
