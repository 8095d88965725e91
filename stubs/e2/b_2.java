// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated e2.b_2).
package e2;

public interface b_2 {
    void a(g_2 billingResult);
}
