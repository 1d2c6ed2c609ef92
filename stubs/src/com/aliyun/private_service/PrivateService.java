// Stand-in for the Aliyun player SDK's com.aliyun.private_service.PrivateService: there is no
// licence service here; the call only remembers the key file it was given.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    private static String keyFile;

    public static void initService(Context context, String filePath) {
        keyFile = filePath;
    }
}
