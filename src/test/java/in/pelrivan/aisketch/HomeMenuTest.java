/*
 * Robolectric tests of NewHome's top app bar and its ad-removal purchase. Each test builds the
 * activity through setup, drives a menu item or button, then checks toasts, static flags, stored
 * preferences or the restart intent. Purchases come from the static list e2.d_2.owned, which is
 * filled before the activity is built. The result lands in the static NewHome.adRemoved, so both
 * are reset after every test.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * Static fields keep their values between tests in the same JVM. Without this reset, the
     * purchase added in one test would make later tests start with ads already removed.
     */
    @After
    public void unpaid() {
        e2.d_2.owned.clear();
        NewHome.adRemoved = false;
    }

    @Test
    public void removeAdsIsCancelledWhenUnpaid() {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        // performIdentifierAction runs the item's handling as a tap would. With nothing in the
        // owned list, the expected outcome is the cancellation toast, with the flag left false.
        home.topAppBar.getMenu().performIdentifierAction(R.id.removeAd, 0);
        assertEquals("Purchase has been cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(NewHome.adRemoved);
    }

    @Test
    public void ownedPurchaseRemovesAdsAndTheGate() throws Exception {
        e2.d_2.owned.add(new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t1\",\"skus\":[\"remove_ad\"],\"acknowledged\":false}"));
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        assertTrue(NewHome.adRemoved);
        assertTrue(e2.d_2.owned.get(0).c.getBoolean("acknowledged"));
        assertFalse(home.topAppBar.getMenu().findItem(R.id.removeAd).isVisible());
        // With ads removed, pressing both buttons must not raise an AlertDialog; an unpaid user
        // would meet that gate here.
        home.findViewById(R.id.btn_get_inspiration).performClick();
        home.findViewById(R.id.btn_start_ai_magic).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void languageChoiceIsStoredAndRestartsHome() {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        home.topAppBar.getMenu().performIdentifierAction(R.id.language, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the third entry, index 2, which the assertions below expect to be stored as index
        // 2 with the name "es".
        dialog.getListView().setItemChecked(2, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the positive click posted to the main looper, so the preferences are
        // written before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("es", home.preferences.getString("LanguageName", null));
        assertEquals(2, home.preferences.getInt("Language", 0));
        // Moves the main looper's clock on by one second, so a restart posted with a delay runs
        // and its intent can be captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(NewHome.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Builds a second activity from the captured intent, so the Spanish labels prove the
        // stored language is applied on start.
        NewHome restarted = Robolectric.buildActivity(NewHome.class, restart).setup().get();
        assertEquals("Generar", ((Button) restarted.findViewById(R.id.btn_start_ai_magic)).getText().toString());
        assertEquals("Idioma", restarted.topAppBar.getMenu().findItem(R.id.language).getTitle().toString());
    }
}
