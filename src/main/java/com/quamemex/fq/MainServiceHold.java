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

    private static MainService mainService;

    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof MainService.MainBinder) {
                mainService = ((MainService.MainBinder) service).getService();
                // Tells the home screen that the service can now run its sync.
                EventBus.getDefault().post(mainService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mainService = null;
        }
    };

    public static MainService getMs() {
        return mainService;
    }

    public static ServiceConnection getServiceConnection() {
        return serviceConnection;
    }
}
