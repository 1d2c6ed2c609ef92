/*
 * Reports whether a network is connected. It reads the active network from the system
 * ConnectivityManager through the application context, and a missing service or no active network
 * both count as offline.
 */
package com.welvoria.ll.git.mvvm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public final class NetUtils {

    private NetUtils() {
    }

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean isConn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // info is null when no network is active, so it is checked before isConnected.
        return info != null && info.isConnected();
    }
}
