/*
 * Robolectric tests of posting a generated picture to the community, from the result screen and
 * from the editor. resultOf goes through GenerateTest.generate, so each test starts ImageApiServer
 * and clears ApiClient.instance around it. post answers the caption dialog opened by the Post
 * button and returns the toast it raised. latestPost reads back the first activity across all
 * topics to check what was stored.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.api.inject.Injector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stand_in.ImageApiServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityPostTest {
    @Before
    public void start() {
        Injector.reset();
        // Clearing the static client lets this test's calls go to the server started on the next
        // line.
        app.ui.ApiClient.instance = null;
        ImageApiServer.start();
    }

    @After
    public void stop() {
        ImageApiServer.stop();
        app.ui.ApiClient.instance = null;
        // Signs out, so a sign-in made by one test is not seen by the next.
        FirebaseAuth.getInstance().currentUser = null;
    }

    /** Runs the main looper until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep plus an idle, about 5 s. A timeout returns silently,
        // leaving the caller's next step to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types the caption into the dialog that Post opened and presses OK; answers the toast shown. */
    static String post(String caption) throws InterruptedException {
        // Toasts are cleared first, so the wait ends only on a toast raised by this post.
        ShadowToast.reset();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCurrentFocus()).setText(caption);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static GetSocialActivity latestPost() throws InterruptedException {
        AtomicReference<PagingResult<GetSocialActivity>> page = new AtomicReference<>();
        // Failures are raised as an AssertionError from the callback. The first entry of the page
        // is taken as the newest post.
        Communities.getActivities(new PagingQuery<>(ActivitiesQuery.inAllTopics()), page::set, error -> {
            throw new AssertionError(error);
        });
        waitFor(() -> page.get() != null);
        return page.get().getEntries().get(0);
    }

    static ResultActivity resultOf(NewHome home) throws InterruptedException {
        return Robolectric.buildActivity(ResultActivity.class, GenerateTest.generate(home, "Blue apple in a red bowl")).setup().get();
    }

    @Test
    public void resultScreenPostIsKeptAndComesBackInAPage() throws Exception {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        // Calls onActivityResult directly with the home screen's own requestCode, acting as the
        // sign-in screen's answer with email, id, token and photo URL.
        home.onActivityResult(home.requestCode, Activity.RESULT_OK, new Intent().putExtra("email", "bo@example.com").putExtra("id", "g-bo")
                .putExtra("idToken", "id-token-bo").putExtra("photoUrl", "https://example.com/bo.png"));
        // Posting waits until the community user exists and has an avatar URL.
        waitFor(() -> GetSocial.getCurrentUser() != null && GetSocial.getCurrentUser().getAvatarUrl() != null);
        ResultActivity result = resultOf(home);

        result.findViewById(R.id.btn_post_img).performClick();

        assertEquals(result.getString(R.string.menu_community_post_sucess), post("My blue apple"));
        GetSocialActivity posted = latestPost();
        assertEquals("My blue apple", posted.getText());
        // The attachment is expected as a data URL that carries base64-encoded PNG bytes.
        assertTrue(posted.getAttachments().get(0).getImageUrl().startsWith("data:image/png;base64,"));
    }

    @Test
    public void resultScreenPostSignedOutAsksToLogIn() throws Exception {
        // No sign-in takes place here, so posting must answer with the login request toast.
        ResultActivity result = resultOf(Robolectric.buildActivity(NewHome.class).setup().get());

        result.findViewById(R.id.btn_post_img).performClick();

        assertEquals("Please login to post your painting to the community", post("My blue apple"));
    }

    @Test
    public void editorPostsTheGeneratedPicture() throws Exception {
        // The SDK is initialised with its own app id and awaited before the editor is built.
        GetSocial.init("app-editor");
        waitFor(GetSocial::isInitialized);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An 8×8 bitmap is shown as the sketch, so the editor has a picture to post.
        editor.showSketch(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        editor.findViewById(R.id.btn_post_img).performClick();

        assertEquals(editor.getString(R.string.menu_community_post_sucess), post("Harbour at night"));
        assertEquals("Harbour at night", latestPost().getText());
    }
}
