/*
 * Robolectric tests of the MainActivity sketch editor, run with native graphics so the canvas
 * bitmap holds real pixels. Before each test, a local image server from stand_in.ImageApiServer is
 * started and a fresh activity is built. Helpers draw a horizontal stroke, read the pixel at its
 * middle and wait for background work. Tests pick a category from a popup menu to set the paint,
 * then draw and check pixels, undo and clear. Other tests press generate and check the returned
 * image, or the toast shown when the server is unreachable or answers empty.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    MainActivity editor;

    @Before
    public void start() {
        // The server starts before the activity is built. ApiClient.instance is static, so
        // clearing it here and after each test stops one test's value from carrying into the next.
        stand_in.ImageApiServer.start();
        app.ui.ApiClient.instance = null;
        editor = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        stand_in.ImageApiServer.stop();
        app.ui.ApiClient.instance = null;
    }

    /**
     * Draws from x 20 to x 120 at height y with down, move and up events that share one timestamp.
     * The point x 70 lies on every stroke, which is where pixel reads.
     */
    void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, y, 0));
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 120, y, 0));
    }

    /**
     * Samples x 70, the middle of each stroke, on the drawing view's bitmap; y is cast to the
     * pixel row.
     */
    int pixel(float y) {
        return editor.drawingView.getBitmap().getPixel(70, (int) y);
    }

    /**
     * Polls up to 200 times, 50 ms apart (about ten seconds), idling the main looper each round so
     * results posted from background threads are delivered. On timeout it returns quietly and
     * leaves the next assertion to fail.
     */
    void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void categoryItemSetsPaintColourAndLabel() {
        editor.findViewById(R.id.btn_building).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.house, 0);
        // The paint colour must equal houseColor parsed with Color.parseColor, so the string field
        // and the paint agree.
        assertEquals(Color.parseColor(editor.houseColor), editor.drawingView.getPaintStrokeColor());
        assertEquals("House", ((TextView) editor.findViewById(R.id.tv_selection)).getText().toString());
    }

    @Test
    public void drawnSketchComesBackFromTheServer() throws Exception {
        editor.findViewById(R.id.btn_plant).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.tree, 0);
        stroke(40);
        // Width is read before generating; the image that comes back must have the same width as
        // the canvas.
        int width = editor.drawingView.getWidth();
        editor.findViewById(R.id.btn_generate).performClick();
        ImageView sketch = editor.findViewById(R.id.iv_sketch);
        // The ImageView has no drawable until the server's answer has been handled on the main
        // thread.
        waitFor(() -> sketch.getDrawable() != null);
        Bitmap answer = ((BitmapDrawable) sketch.getDrawable()).getBitmap();
        assertEquals(width, answer.getWidth());
        // The server darkens the light sky and lightens the dark tree stroke.
        assertTrue(Color.luminance(answer.getPixel(70, 40)) > Color.luminance(answer.getPixel(70, 100)));
    }

    @Test
    public void undoRemovesLastStrokeAndClearEmptiesCanvas() {
        editor.findViewById(R.id.btn_ground).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.road, 0);
        stroke(40);
        stroke(80);
        int road = Color.parseColor(editor.roadColor);
        // Both strokes are road-coloured. Undo then takes away only the later one, at y 80, and
        // leaves the one at y 40.
        assertEquals(road, pixel(80));
        editor.findViewById(R.id.btn_undo).performClick();
        assertNotEquals(road, pixel(80));
        assertEquals(road, pixel(40));

        // Clear asks for confirmation first. Pressing the positive button and idling the looper
        // runs the clear before the checks.
        editor.findViewById(R.id.btn_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, one path is still counted, and the stroke's pixel shows the colour
        // #9ceedd.
        assertEquals(1, editor.drawingView.pathCount);
        assertEquals(Color.parseColor("#9ceedd"), pixel(40));
    }

    @Test
    public void textThenBezierKeepsStrokeAndEraserShowsBase() {
        editor.findViewById(R.id.btn_ground).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.road, 0);
        stroke(40);
        CanvasView view = editor.drawingView;
        view.setText("Road");
        view.setMode(CanvasView.Mode.TEXT);
        // In text mode, this stroke at y 120 places the text away from the sampled row 40.
        stroke(120);
        view.setMode(CanvasView.Mode.DRAW);
        view.setDrawer(CanvasView.Drawer.QUADRATIC_BEZIER);
        // A quadratic Bézier stroke at y 80; the check that follows shows the text and Bézier
        // strokes left the road stroke at y 40 unchanged.
        stroke(80);
        assertEquals(Color.parseColor(editor.roadColor), pixel(40));
        view.setMode(CanvasView.Mode.ERASER);
        view.setDrawer(CanvasView.Drawer.PEN);
        stroke(40);
        // Erasing over the road stroke shows skyColor beneath it, rather than a transparent pixel.
        assertEquals(Color.parseColor(editor.skyColor), pixel(40));
    }

    @Test
    public void unreachableServerAsksToCheckInternet() throws Exception {
        stand_in.ImageApiServer.stop();
        // With the shared server stopped and api.baseUrl aimed at port 1 on loopback, the test
        // expects the connection to fail and the check-internet toast to appear.
        System.setProperty("api.baseUrl", "http://127.0.0.1:1/");
        editor.findViewById(R.id.btn_generate).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.dialog_check_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAnswerReportsMaintenance() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/AISketch", exchange -> {
            // The length, 2, matches the two bytes of "[]". The empty JSON array is the case
            // expected to give the maintenance toast.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        empty.start();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        editor.findViewById(R.id.btn_generate).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Stopped before the assertion, so a failing check does not leave the server bound.
        empty.stop(0);
        assertEquals(editor.getString(R.string.dialog_server_maintenance), ShadowToast.getTextOfLatestToast());
    }
}
