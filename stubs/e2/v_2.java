// Stand-in for Play Billing's BillingResults (obfuscated e2.v_2): the results the client answers with.
package e2;

public final class v_2 {
    /** SERVICE_DISCONNECTED. */
    public static final g_2 l = new g_2(-1);

    private v_2() {
    }
}
