/*
 * Checks NewHome's launch state. The prompt field and both buttons exist with their string labels,
 * and the community and name menu items start disabled. The start button is enabled only once the
 * inspiration button has filled the prompt.
 */
package in.pelrivan.aisketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {
    @Test
    public void launcherShowsPromptAndButtonsAndSignedOutMenu() {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        EditText prompt = ((TextInputLayout) home.findViewById(R.id.tv_prompt)).getEditText();
        assertNotNull(prompt);
        Button start = home.findViewById(R.id.btn_start_ai_magic);
        assertEquals(home.getString(R.string.btn_start_ai_magic), start.getText().toString());
        assertEquals(home.getString(R.string.btn_get_inspiration),
                ((Button) home.findViewById(R.id.btn_get_inspiration)).getText().toString());
        Menu menu = home.topAppBar.getMenu();
        // The test name ties these disabled items to the signed-out state.
        assertFalse(menu.findItem(R.id.community).isEnabled());
        assertFalse(menu.findItem(R.id.name).isEnabled());

        // The start button is off while the prompt is empty. Inspiration puts text in the prompt,
        // and that alone is expected to turn it on.
        assertFalse(start.isEnabled());
        home.findViewById(R.id.btn_get_inspiration).performClick();
        assertTrue(prompt.getText().length() > 0);
        assertTrue(start.isEnabled());
    }
}
