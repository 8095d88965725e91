// Stand-in for Play Billing's BillingClientStateListener (obfuscated e2.e_2).
package e2;

public interface e_2 {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(g_2 billingResult);
}
