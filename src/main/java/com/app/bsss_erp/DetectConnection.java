/*
 * Returns true only when an active network exists and uses Wi-Fi or cellular transport, and no
 * network gives null capabilities and false. It checks the transport only, not whether the
 * internet can actually be reached.
 */
package com.app.bsss_erp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class DetectConnection {
    public static boolean checkInternetConnection(Context con) {
// get Connectivity Manager object to check connection
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        boolean isConnected = false;
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                isConnected = true;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                isConnected = true;
            }
        }
        return isConnected;

    }
}
