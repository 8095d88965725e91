/*
 * Reports whether the active network is connected, asking the ConnectivityManager of the injected
 * Context on each call.
 */
package im.getsocial.sdk.internal.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import im.getsocial.sdk.internal.api.inject.Inject;

/**
 * Whether the device has a network connection.
 */
public final class InternetChecker {
    /**
     * Must be injected before isConnected runs.
     */
    @Inject
    public Context context;

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as not connected.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
