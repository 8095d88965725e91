// Stand-in for Play Billing's BillingClientImpl (obfuscated e2.d_2). Nothing can be paid here: every
// purchase flow ends USER_CANCELED, and the owned in-app purchases are those in `owned` (empty unless a
// test adds one).
package e2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends c_2 {
    /** The in-app purchases the user owns. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final i_2 purchasesUpdatedListener;
    private boolean connected;

    public d_2(boolean enablePendingPurchases, Context context, i_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void f(e_2 listener) {
        connected = true;
        listener.onBillingSetupFinished(new g_2(0));
    }

    @Override
    public void c(String skuType, h_2 listener) {
        if (!connected) {
            listener.a(new g_2(-1), new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        if ("inapp".equals(skuType)) {
            synchronized (owned) {
                purchases.addAll(owned);
            }
        }
        listener.a(new g_2(0), purchases);
    }

    @Override
    public void e(j_2 params, k_2 listener) {
        if (!connected) {
            listener.onSkuDetailsResponse(new g_2(-1), new ArrayList<>());
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.b) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.a).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        listener.onSkuDetailsResponse(new g_2(0), details);
    }

    @Override
    public g_2 b(Activity activity, f_2 params) {
        g_2 result = new g_2(1);
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
        return result;
    }

    @Override
    public void a(a_2 params, b_2 listener) {
        boolean found = false;
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (params.a != null && params.a.equals(purchase.b())) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    found = true;
                }
            }
        }
        listener.a(new g_2(found ? 0 : 8));
    }

    /** isReady(). */
    public boolean e() {
        return connected;
    }

    /** Runs a request of the client at once, so it is done before its timeout could fire. */
    public <T> Future<T> k(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    /** The handler listeners are answered on. */
    public Handler g() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result of a request the client could not start. */
    public g_2 i() {
        return connected ? new g_2(6) : v_2.l;
    }
}
