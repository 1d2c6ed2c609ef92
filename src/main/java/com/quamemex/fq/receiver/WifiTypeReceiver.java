/*
 * Shows or hides a floating view based on the wifi_type string extra: an empty or missing value
 * removes it, and any other value adds it and sets that string as its content.
 */
package com.quamemex.fq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.imuxuan.floatingview.FloatingView;

public class WifiTypeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("wifi_type");
        if(TextUtils.isEmpty(type)){
            FloatingView.get().remove();
        } else {
            FloatingView.get().add().setContent(type);
        }
    }
}
