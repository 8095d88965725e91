// Stand-in for AppCompat's AppCompatDelegate (obfuscated e.g_2).
package e;

public class g_2 {

    /** The app-wide night mode last asked for (1 = light, 2 = dark, -1 = follow the system). */
    private static int defaultNightMode = -1;

    /** setDefaultNightMode: keeps the mode. */
    public static void y(int mode) {
        defaultNightMode = mode;
    }
}
