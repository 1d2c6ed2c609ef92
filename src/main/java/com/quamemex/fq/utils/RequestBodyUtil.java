/*
 * Serializes any object to a JSON string with fastjson and wraps it as an OkHttp request body with
 * a UTF-8 JSON media type, through one lazily created shared instance.
 */
package com.quamemex.fq.utils;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil<T> {

    private static RequestBodyUtil singleton;

    private RequestBodyUtil() {
    }


    public static RequestBodyUtil getInstance() {
        if (singleton == null)
            singleton = new RequestBodyUtil();
        return singleton;
    }

    //参数转json body
    public RequestBody createRequestBody( T t) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(t));
    }
}
