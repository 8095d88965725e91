// Stand-in for AppCompat's AppCompatActivity (obfuscated e.e_2).
package e;

import android.app.Activity;

/** The app's activities use only what the framework Activity already has. */
public class e_2 extends Activity {
}
