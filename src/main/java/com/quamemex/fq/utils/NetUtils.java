/*
 * Reads the device's active network through ConnectivityManager and reports either a plain
 * connected flag or the kind of link. Both public methods go through activeNetwork, so a missing
 * context, a missing service or no active network all count as offline.
 */
package com.quamemex.fq.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quamemex.fq.app.AppUtils;

/**
 * Network state of the device.
 */
public class NetUtils {

    public enum NetState {
        NET_NO, NET_WIFI, NET_MOBILE, NET_UNKNOWN
    }

    /**
     * Returns null instead of throwing when the context or the connectivity service is missing,
     * and callers treat null as no network.
     */
    private static NetworkInfo activeNetwork() {
        Context context = AppUtils.getmInstance().getContext();
        if (context == null) return null;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * How the device is connected.
     */
    public static NetState isConnected() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) return NetState.NET_NO;
        // Ethernet is grouped with Wi-Fi as NET_WIFI. Any other connected type, such as Bluetooth
        // or VPN, falls to NET_UNKNOWN.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetState.NET_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetState.NET_MOBILE;
            default:
                return NetState.NET_UNKNOWN;
        }
    }
}
