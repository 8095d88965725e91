// Stand-in for Play Billing's SkuDetailsParams (obfuscated e2.j_2).
package e2;

import java.util.List;

public class j_2 {
    /** Sku type, e.g. "inapp". */
    public String a;
    /** Product ids. */
    public List<String> b;
}
