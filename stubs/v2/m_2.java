// Stand-in for Mobile Ads' MobileAds (obfuscated v2.m_2): there is nothing to start, so initialization
// completes at once.
package v2;

import android.content.Context;

import java.util.Objects;

public final class m_2 {
    private m_2() {
    }

    /** initialize(context, listener). */
    public static void a(Context context, y2.c_2 listener) {
        Objects.requireNonNull(context, "Context cannot be null.");
        if (listener != null) {
            listener.a(new y2.b_2());
        }
    }
}
