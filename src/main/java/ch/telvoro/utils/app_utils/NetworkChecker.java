/*
 * Reports whether the active network has been validated as having working internet access; it
 * returns false when the connectivity service, the active network or its capabilities are
 * unavailable.
 */
package ch.telvoro.utils.app_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean hasInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            Network network = manager.getActiveNetwork();

            if (network != null) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                // Requires a validated network, not just a connected one; for example, a network
                // stuck behind an unanswered captive portal is not validated, so this returns
                // false.
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }

        return false;
    }
}
