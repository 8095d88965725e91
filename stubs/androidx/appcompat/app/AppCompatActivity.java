// Stand-in for AppCompat's AppCompatActivity.
package androidx.appcompat.app;

import android.app.Activity;

/** The app's activities use only what the framework Activity already has. */
public class AppCompatActivity extends Activity {
}
