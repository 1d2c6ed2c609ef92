package com.quamemex.fq.app;

import android.content.Context;

import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.service.GeTuiIntentService;
import com.quamemex.fq.service.GeTuiPushService;
import com.tencent.bugly.crashreport.CrashReport;
import com.welvoria.ll.git.base_logic.api.Url;

/**
 * What may only start once the user has agreed to the privacy policy (PrivacyDialog): the file
 * downloader, the Getui push SDK (its client id reaches GeTuiIntentService and becomes the device
 * id), Getui GS analytics, Bugly crash reports, and the registration of this device for pushes
 * to the signed-in account.
 */
public class DelayInitSomeSdk {

    public void initSdk() {
        Context context = AppUtils.getmInstance().getContext();
        FileDownloader.setup(context);
        PushManager.getInstance().initialize(context, GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(context, GeTuiIntentService.class);
        GsManager.getInstance().init(context);
        CrashReport.setServerUrl(Url.BASE_URL + "bugly"); // reports go to the app's server setting, on this machine here
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        if (AppUtils.isLogin()) {
            SingleHttp.getInstance().singLogin();
        }
    }
}
