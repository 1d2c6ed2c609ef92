/*
 * Rewrites where an outgoing OkHttp request goes when it carries a "headerValue" marker header.
 * The marker is always stripped before sending. When its first value matches the one known key,
 * the scheme, host and port come from a configured base URL. Requests without the marker pass
 * through untouched.
 */
package com.quamemex.fq.http;

import com.welvoria.ll.git.base_logic.api.Url;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态baseUrl 拦截器
 */
public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request.Builder newRequestBuilder = oldRequest.newBuilder();

        //获取headers的值
        List<String> headerValues = oldRequest.headers("headerValue");
        // Any marker value other than the one checked below still loses the header but keeps the
        // original URL.
        if (null != headerValues && headerValues.size() > 0) {
            //移除header里的值,因为之前添加的值是为了这里做区分才添加的
            newRequestBuilder.removeHeader("headerValue");
            //获取老的url
            HttpUrl oldHttpUrl = oldRequest.url();
            //准备返回的HttpUrl
            HttpUrl newFullUrl = oldHttpUrl;
            String headerValue = headerValues.get(0);
            if ("zhang_lu".equals(headerValue)) {
                // Only scheme, host and port are copied, so a request for /a/b?x=1 keeps /a/b?x=1
                // under the new origin, and any path in the base URL is ignored.
                HttpUrl newUrl = HttpUrl.parse(Url.BASE_URL_1);
                newFullUrl = oldHttpUrl.newBuilder()
                        .scheme(newUrl.scheme())
                        .host(newUrl.host())
                        .port(newUrl.port())
                        .build();
            }
            return chain.proceed(newRequestBuilder.url(newFullUrl).build());
        } else {
            //抛出去继续处理
            return chain.proceed(oldRequest);
        }
    }

}
