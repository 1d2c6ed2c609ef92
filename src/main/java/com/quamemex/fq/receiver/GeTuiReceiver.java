package com.quamemex.fq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quamemex.fq.utils.RouterMap;

public class GeTuiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null){
            String url = intent.getStringExtra("url");
            // A missing extra gives null, which TextUtils.equals treats as unequal to the route,
            // so null is still passed to the router.
            if(!TextUtils.equals(url, "hj://ucenter/login"))
            RouterMap.goToRouterActivity(url);
        }
    }
}
