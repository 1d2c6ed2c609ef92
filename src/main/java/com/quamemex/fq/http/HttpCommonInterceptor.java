/*
 * Adds parameters that every request shares before it is sent: an appId query parameter and a
 * User-Agent built from device model, app version, device id and OS version. It also adds any
 * headers registered through the nested Builder. The Builder fills the map of one interceptor
 * instance and build returns that same instance, so later addHeaderParams calls on that Builder
 * still affect it.
 */
package com.quamemex.fq.http;

import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCommonInterceptor implements Interceptor {

    private static final String TAG = "HttpCommonInterceptor";

    private Map<String, String> mHeaderParamsMap = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtils.d(TAG, "add common params");
        Request request = chain.request();

        LogUtils.d(TAG, "******" + request.url().url());
        // addQueryParameter appends rather than replaces, so /list?appId=5 becomes
        // /list?appId=5&appId=2.
        HttpUrl.Builder mBuilder = request.url()
                .newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host())
                .addQueryParameter("appId", "2");




        // removeHeader followed by addHeader leaves exactly one User-Agent, replacing whatever the
        // caller set.
        Request.Builder requestBuilder = request.newBuilder()
                .method(request.method(), request.body())
                .url(mBuilder.build())
                .removeHeader("User-Agent")//移除旧的
                .addHeader("User-Agent", "android:" + SystemUtils.getSystemModel() + ";version:" + AppBaseUtils.getVersionName() + ";deviceId:" + AppBaseUtils.getDeviceId() + ";systemVersion:" + SystemUtils.getSystemVersion());//添加真正的头部
        for (Map.Entry<String, String> entry : mHeaderParamsMap.entrySet()) {
            // header() replaces an existing header of the same name, so a registered key overrides
            // a value the caller set.
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        request = requestBuilder.build();


        return chain.proceed(request);
    }

    public static class Builder {

        HttpCommonInterceptor mHttpCommonInterceptor;

        public Builder() {
            mHttpCommonInterceptor = new HttpCommonInterceptor();
        }

        public HttpCommonInterceptor.Builder addHeaderParams(String key, String value) {
            mHttpCommonInterceptor.mHeaderParamsMap.put(key, value);
            return this;
        }

        /**
         * Numeric overloads store String.valueOf, for example 1.5f becomes "1.5". Map keys are
         * unique, so a repeated key keeps its last value.
         */
        public HttpCommonInterceptor.Builder addHeaderParams(String key, int value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonInterceptor.Builder addHeaderParams(String key, float value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonInterceptor.Builder addHeaderParams(String key, long value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonInterceptor.Builder addHeaderParams(String key, double value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonInterceptor build() {
            return mHttpCommonInterceptor;
        }
    }
}
