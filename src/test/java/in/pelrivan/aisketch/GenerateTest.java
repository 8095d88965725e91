/*
 * Robolectric tests of the prompt-to-image flow on NewHome against ImageApiServer, plus two
 * failure cases. generate, which CommunityPostTest also uses, returns the intent of the next
 * screen, or null when a toast appears first. The success test goes on to the result screen and
 * checks saving to MediaStore and sharing. The failure tests check the toast text when the server
 * is stopped or answers with status 500. ApiClient.instance and NewHome.lastResult are static and
 * are cleared around each test.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.material.textfield.TextInputLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import app.ui.ApiClient;
import stand_in.ImageApiServer;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {
    @Before
    public void startServer() {
        // Static state is cleared so the client and the stored result both come from this test.
        ApiClient.instance = null;
        NewHome.lastResult = null;
        ImageApiServer.start();
    }

    @After
    public void stopServer() {
        ImageApiServer.stop();
        ApiClient.instance = null;
    }

    /** Types a prompt, presses start, confirms the ad dialog and waits for the answer. */
    static Intent generate(NewHome home, String prompt) throws InterruptedException {
        ((TextInputLayout) home.findViewById(R.id.tv_prompt)).getEditText().setText(prompt);
        home.findViewById(R.id.btn_start_ai_magic).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        // Stops at whichever comes first: a started activity, any toast, or 200 rounds of 50 ms,
        // about 10 s. Because any toast ends the loop, a toast left from earlier would end it at
        // once.
        for (int i = 0; i < 200 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void promptShowsOnePagePerImageAndSavesAndShares() throws Exception {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        Intent next = generate(home, "Blue apple in a red bowl");
        assertNotNull(next);
        assertTrue(home.billingReady);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        // lastResult is static and must hold four images, and the first child of the carousel
        // recycler must hold one child per image.
        assertEquals(4, NewHome.lastResult.images.size());
        assertEquals(4, ((android.view.ViewGroup) result.carousel.carouselRecyclerView.getChildAt(0)).getChildCount());

        // Registers a stream for the MediaStore row with id 1, expecting the save to write the
        // first image row there. The written bytes are then checked for the PNG signature letters
        // at offsets 1 to 3.
        Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(result.getContentResolver()).registerOutputStream(saved, png);
        result.findViewById(R.id.btn_save_img).performClick();
        byte[] bytes = png.toByteArray();
        assertTrue(bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
        assertEquals(result.getString(R.string.dialog_save_message), ShadowToast.getTextOfLatestToast());

        // Sharing also writes an image, expected at id 2, so a stream is registered there to take
        // it.
        shadowOf(result.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new ByteArrayOutputStream());
        result.findViewById(R.id.btn_share_img).performClick();
        // Sharing must start an ACTION_SEND intent of type image/png that carries a stream URI.
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void serverDownShowsCheckInternet() throws Exception {
        // The server is stopped before the screen is built, so the request cannot connect.
        ImageApiServer.stop();
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        assertNull(generate(home, "Sunrise over forest"));
        assertEquals(home.getString(R.string.dialog_check_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorReportsMaintenance() throws Exception {
        // Port 0 lets the system pick a free port. Every request gets status 500 and no body,
        // since length -1 means none.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The api.baseUrl system property is set before NewHome is built, pointing the app at the
        // failing server's port.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        assertNull(generate(home, "Sunrise over forest"));
        // The server is stopped only after generate has returned, so the toast comes from the 500
        // reply.
        failing.stop(0);
        assertEquals(home.getString(R.string.dialog_server_maintenance), ShadowToast.getTextOfLatestToast());
    }
}
