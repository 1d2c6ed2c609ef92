package com.quamemex.fq;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.http.SingleHttp;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Background work of the home screen, bound through MainServiceHold: syncing the app config,
 * sending what was kept back while offline, and loading the province list of the address picker.
 * When it is bound, MainServiceHold posts it on EventBus, and the home screen then runs the sync.
 */
public class MainService extends Service {

    private final MainBinder binder = new MainBinder();

    /**
     * Contents of assets/provinceNew.json, read once.
     */
    private volatile String provinceJson;

    public class MainBinder extends Binder {
        public MainService getService() {
            return MainService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Loads the app config from the server (SingleHttp stores each entry in AppUtils). The
     * listener, when given, gets the list too.
     */
    public void getSettingConfig(SingleHttp.OnLoadingListener<List<AppConfigBean>> onLoadingListener) {
        if (onLoadingListener == null) {
            SingleHttp.getInstance().getAppConfigs();
        } else {
            SingleHttp.getInstance().getAppConfigs(onLoadingListener);
        }
    }

    /**
     * Sends what waits for the network: the device registration for pushes to the signed-in
     * account.
     */
    public void sendCache() {
        if (!AppUtils.isLogin()) return;
        SingleHttp.getInstance().singLogin();
    }

    /**
     * Reads the province / city / area list from the assets on a worker thread; once read it is
     * kept, unless force asks for a fresh read.
     */
    public void getProvinceJson(boolean force) {
        if (provinceJson != null && !force) return;
        new Thread(() -> {
            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("provinceNew.json")))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                provinceJson = builder.toString();
            } catch (IOException e) {
                LogUtils.e("MainService", "provinceNew.json: " + e.getMessage());
            }
        }).start();
    }
}
