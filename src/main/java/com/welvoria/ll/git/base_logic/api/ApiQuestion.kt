package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.question.QuestionData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Coroutine endpoints of the question bank settings: the user's question-bank courses and the
 * repair of a course's local answer data.
 */
interface ApiQuestion {

    @FormUrlEncoded
    @POST("front/edu/test/au/getCourses.php")
    suspend fun getCourses(@FieldMap param: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<QuestionData>>

    @FormUrlEncoded
    @POST("front/edu/test/au/fixData.php")
    suspend fun questionDataFix(@Field("courseId") courseId: String?, @Field("version") version: Int?): Response<BaseResponse<Any>>
}
