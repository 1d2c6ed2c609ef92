/*
 * Wraps a Retrofit service for course questions, answer counts, question detail, revoking a
 * question, the user's course categories and a category's contact info. Each public suspend method
 * gets the service from the api getter and runs its call inside executeHttp from BaseSuspendModel,
 * so callers always receive a BaseResponse and never the raw Retrofit result.
 */
package com.quamemex.fq.model

import com.quamemex.fq.base.BaseListResponse
import com.quamemex.fq.base.BaseSuspendModel
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.bean.ConcatinfoBean
import com.quamemex.fq.bean.GroupLearnBean
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Coroutine requests for course asks and the course customer-service contacts. Every call goes
 * through executeHttp, so a network error comes back as a response with code 0.
 */
class SuspendModel : BaseSuspendModel() {

    /**
     * This is a getter, not a stored value, so every access calls doRxRequest again to get a
     * SuspendApi service.
     */
    private val api: SuspendApi get() = doRxRequest(SuspendApi::class.java)

    //课程答疑列表 (type=2)
    suspend fun getQuestions(params: HashMap<String, String>): BaseResponse<BaseListResponse<AskBean>> =
        executeHttp { api.getQuestions(params) }

    //精选答疑; null values are left out, as a form field can't be null
    suspend fun getSelectQuestions(params: HashMap<String, String?>): BaseResponse<BaseListResponse<AskBean>> =
        executeHttp { api.getSelectQuestions(params.filterValues { it != null }.mapValues { it.value!! }) }

    /**
     * ver goes out as the query parameter named version.
     */
    suspend fun getAnswerCount(courseId: String, ver: Int): BaseResponse<Int> =
        executeHttp { api.getAnswerCount(courseId, ver) }

    suspend fun getCourseAskDetail(questionSheet: String?): BaseResponse<AskBean> =
        executeHttp { api.getCourseAskDetail(questionSheet) }

    /**
     * Sent as the form field questionId in a POST body; the data part is typed Any and is not read
     * here.
     */
    suspend fun revokeCourseAsk(questionId: String): BaseResponse<Any> =
        executeHttp { api.revokeCourseAsk(questionId) }

    suspend fun getUserCourseCategory(): BaseResponse<List<GroupLearnBean>> =
        executeHttp { api.getUserCourseCategory() }

    /**
     * categoryId goes out as the query parameter of the same name.
     */
    suspend fun getConcatinfo(categoryId: String): BaseResponse<ConcatinfoBean> =
        executeHttp { api.getConcatinfo(categoryId) }

    /**
     * Retrofit suspend functions return the parsed body directly and throw on failure, which
     * leaves error handling to executeHttp.
     */
    interface SuspendApi {
        @FormUrlEncoded
        @POST("front/edu/study/live/getQuestionsByPage.php")
        suspend fun getQuestions(@FieldMap params: Map<String, String>): BaseResponse<BaseListResponse<AskBean>>

        @FormUrlEncoded
        @POST("front/edu/study/live/getSelectQuestionsByPage.php")
        suspend fun getSelectQuestions(@FieldMap params: Map<String, String>): BaseResponse<BaseListResponse<AskBean>>

        /**
         * Both arguments become query parameters, e.g. courseId=12&version=3.
         */
        @GET("front/edu/study/ask/getAnswerCount.php")
        suspend fun getAnswerCount(@Query("courseId") courseId: String, @Query("version") version: Int): BaseResponse<Int>

        @GET("front/edu/study/ask/getQuestionDetail.php")
        suspend fun getCourseAskDetail(@Query("questionSheet") questionSheet: String?): BaseResponse<AskBean>

        @FormUrlEncoded
        @POST("front/edu/study/ask/revokeQuestion.php")
        suspend fun revokeCourseAsk(@Field("questionId") questionId: String): BaseResponse<Any>

        @GET("front/edu/study/course/getUserCourseCategory.php")
        suspend fun getUserCourseCategory(): BaseResponse<List<GroupLearnBean>>

        @GET("front/edu/study/course/getContactInfo.php")
        suspend fun getConcatinfo(@Query("categoryId") categoryId: String): BaseResponse<ConcatinfoBean>
    }
}
