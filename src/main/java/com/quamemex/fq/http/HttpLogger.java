/*
 * Sends OkHttp logging interceptor output to the app's debug log under the tag okHttpLog.
 */
package com.quamemex.fq.http;

import com.welvoria.ll.git.base_logic.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger{
    @Override
    public void log(String message) {
        LogUtils.d("okHttpLog", message);
    }
}
