// Stand-in for Play Billing's purchase-history timeout (obfuscated e2.o_2): tells the listener the request timed out.
package e2;

public class o_2 implements Runnable {
    private final l_2 listener;

    public o_2(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // SERVICE_TIMEOUT
        listener.onPurchaseHistoryResponse(new g_2(-3), null);
    }
}
