// Stand-in for the Aliyun player SDK's com.aliyun.downloader.AliDownloaderFactory: hands out the
// stand-in downloader, which downloads from the server stand-in's VOD service.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
