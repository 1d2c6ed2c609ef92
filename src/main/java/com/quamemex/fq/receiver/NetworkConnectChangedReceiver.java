/*
 * Listens for connectivity broadcasts and forwards the current network state to one registered
 * listener. On each CONNECTIVITY_ACTION it reads availability from NetUtils.isNetworkAvailable()
 * and the state from NetUtils.isConnected(), then calls the listener if one is set. Broadcasts
 * with any other action are ignored.
 */
package com.quamemex.fq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quamemex.fq.utils.NetUtils;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private static final String TAG =  "NetworkChangedReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {   //网络变化的时候会发送通
            boolean isNetworkAvailable = NetUtils.isNetworkAvailable();   // 一个自定义的NetUtils工具类，判断当前是都有可用网络
            NetUtils.NetState netState =  NetUtils.isConnected();
            // With no listener registered, the state just read is discarded.
            if (onNetworkConnectChangedListener != null) {
                onNetworkConnectChangedListener.OnNetworkConnectChanged(isNetworkAvailable,netState);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnNetworkConnectChangedListener(OnNetworkConnectChangedListener onNetworkConnectChangedListener) {
        this.onNetworkConnectChangedListener = onNetworkConnectChangedListener;
    }

    private OnNetworkConnectChangedListener onNetworkConnectChangedListener;

    public interface OnNetworkConnectChangedListener {   // 回调接口
        /**
         * isNetworkAvailable receives the availability boolean, and netType the result of
         * NetUtils.isConnected().
         */
        public void OnNetworkConnectChanged(boolean isNetworkAvailable,NetUtils.NetState netType);
    }
}
