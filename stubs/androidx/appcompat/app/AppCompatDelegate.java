// Stand-in for AppCompat's AppCompatDelegate.
package androidx.appcompat.app;

public class AppCompatDelegate {

    /** The app-wide night mode last asked for (1 = light, 2 = dark, -1 = follow the system). */
    private static int defaultNightMode = -1;

    /** Keeps the mode. */
    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }
}
