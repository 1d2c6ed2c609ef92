/*
 * Retrofit response converter that reads the whole body as a string and parses it with fastjson
 * into the target type.
 */
package com.quamemex.fq.rxjava2;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private ParameterizedType type;

    FastJsonResponseBodyConverter(Type type) {
        // The cast requires a parameterized target type such as List<Foo>; a plain Class throws
        // ClassCastException here.
        this.type = (ParameterizedType) type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return JSON.parseObject(value.string(), type);
    }

}
