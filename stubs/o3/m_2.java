// Stand-in for Google sign-in's Storage (obfuscated o3.m_2): one per process.
package o3;

import android.content.Context;

import java.util.Objects;

public class m_2 {
    private static m_2 instance;

    private m_2() {
    }

    /** getInstance(context). */
    public static synchronized m_2 a(Context context) {
        Objects.requireNonNull(context, "null reference");
        if (instance == null) {
            instance = new m_2();
        }
        return instance;
    }
}
