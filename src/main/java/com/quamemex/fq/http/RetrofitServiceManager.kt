/*
 * Hands out API service instances from one shared instance, passing every call to the MApp.di
 * container. MApp.di must be set before any method runs, or the !! throws.
 */
package com.quamemex.fq.http

import com.welvoria.ll.git.base_logic.MApp
import retrofit2.Retrofit

class RetrofitServiceManager {

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>     具体的实现 Service
     */

    fun <T> create(service: Class<T>): T {
        return MApp.di!!.getCompatApi(service)
    }


    /**
     * Same as create, but asks the container for a service built against the given baseUrl.
     */
    fun <T> create(service: Class<T>, baseUrl: String): T {
        return MApp.di!!.getApi(baseUrl, service)
    }

    fun getRetrofit(): Retrofit = MApp.di!!.retrofit

    companion object {

        @JvmStatic
        val instance: RetrofitServiceManager
            get() = SingletonHolder.INSTANCE
    }

    private object SingletonHolder {
        val INSTANCE = RetrofitServiceManager()
    }

}
