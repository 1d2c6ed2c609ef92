/*
 * Reports connectivity changes to an AliVodPlayerView. Constructing the receiver registers it at
 * once on the view's context for CONNECTIVITY_ACTION. Each broadcast then passes the current
 * active NetworkInfo to onNetworkChange. unRegisterReceiver undoes the registration, and the
 * static helpers query ConnectivityManager directly for any context.
 */
package com.quamemex.fq.video.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quamemex.fq.video.view.AliVodPlayerView;

/**
 * 广播接收器
 **/
public class AliVodConnectionChangeReceiver extends BroadcastReceiver {
    private IntentFilter intentFilter;
    private AliVodPlayerView aliVodPlayerView;

    public AliVodConnectionChangeReceiver(AliVodPlayerView aliVodPlayerView) {
        this.aliVodPlayerView = aliVodPlayerView;
        //实例化过滤器并设置要过滤的广播
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration happens in the constructor, so the receiver is live as soon as it is built.
        aliVodPlayerView.getContext().registerReceiver(this, intentFilter);
    }

    public void unRegisterReceiver() {
        if (aliVodPlayerView != null && aliVodPlayerView.getContext() != null) {
            try {
                // Exceptions, such as the one from unregistering a receiver that is not
                // registered, are swallowed, so repeated calls do no harm.
                aliVodPlayerView.getContext().unregisterReceiver(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        aliVodPlayerView.onNetworkChange(getNetworkInfo(context));
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active; onReceive passes that null on to the player
        // view.
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isMobile(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // Returns false when there is no active network or when it is not a mobile connection.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }
}
