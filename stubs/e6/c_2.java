// Stand-in for Play Review's review service (obfuscated e6.c_2), bound to the app's context.
package e6;

import android.content.Context;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
