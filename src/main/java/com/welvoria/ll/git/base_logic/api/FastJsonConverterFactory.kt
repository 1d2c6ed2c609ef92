/*
 * MApp installs this factory on its Retrofit, so the answers of ApiHome and ApiQuestion are parsed
 * by fastjson into their declared generic types.
 */
package com.welvoria.ll.git.base_logic.api

import com.alibaba.fastjson.JSON
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit bodies in JSON through fastjson: answers are parsed into the declared type, objects
 * sent with @Body are written as JSON.
 */
class FastJsonConverterFactory private constructor() : Converter.Factory() {

    /**
     * Accepts every response type; the whole body is read as one string and closed by use even
     * when parsing throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { JSON.parseObject<Any?>(it.string(), type) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value))
    }

    companion object {
        private val JSON_TYPE = MediaType.parse("application/json; charset=UTF-8")

        /**
         * JvmStatic lets Java callers write FastJsonConverterFactory.create().
         */
        @JvmStatic
        fun create() = FastJsonConverterFactory()
    }
}
