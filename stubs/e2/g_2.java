// Stand-in for Play Billing's BillingResult (obfuscated e2.g_2): 0 OK, 1 USER_CANCELED,
// -1 SERVICE_DISCONNECTED, 8 ITEM_NOT_OWNED.
package e2;

public class g_2 {
    /** Response code. */
    public final int a;
    /** Debug message. */
    public final String b = "";

    public g_2(int responseCode) {
        this.a = responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult " + a;
    }
}
