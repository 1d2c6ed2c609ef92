package com.quamemex.fq;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the bound MainService. The same connection is used to bind and to unbind; getMs() is null
 * while the service is not bound.
 */
public class MainServiceHold {

    private static MainService ms;

    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof MainService.MainBinder) {
                ms = ((MainService.MainBinder) service).getService();
                // Tells the home screen that the service can now run its sync.
                EventBus.getDefault().post(ms);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ms = null;
        }
    };

    public static MainService getMs() {
        return ms;
    }

    public static ServiceConnection getServiceConnection() {
        return serviceConnection;
    }
}
