package com.quamemex.fq.app;

import com.liulishuo.filedownloader.FileDownloader;
import com.quamemex.fq.http.SingleHttp;

/**
 * What may only start once the user has agreed to the privacy policy (PrivacyDialog): the file
 * downloader, and the registration of this device for pushes to the signed-in account.
 */
public class DelayInitSomeSdk {

    public void initSdk() {
        FileDownloader.setup(AppUtils.getmInstance().getContext());
        if (AppUtils.isLogin()) {
            SingleHttp.getInstance().singLogin();
        }
    }
}
