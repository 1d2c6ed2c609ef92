/*
 * Suspending Retrofit call that returns the raw response, so callers unwrap the envelope with
 * process() and get its data or an HttpException.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Coroutine twin of HomeApi's live course list.
 */
interface ApiHome {

    /**
     * Relative path, resolved against Url.BASE_URL of the shared Retrofit.
     */
    @GET("front/edu/study/course/getLiveCourses.php")
    suspend fun getHomeLiveCourse(): Response<BaseResponse<List<LiveCouse>>>
}
