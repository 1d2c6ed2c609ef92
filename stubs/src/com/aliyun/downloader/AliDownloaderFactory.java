// Stand-in for the Aliyun player SDK's com.aliyun.downloader.AliDownloaderFactory: hands out the
// stand-in downloader, which has no VOD service to download from and reports that as an error.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
