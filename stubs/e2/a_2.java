// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated e2.a_2).
package e2;

public class a_2 {
    /** Purchase token. */
    public String a;
}
