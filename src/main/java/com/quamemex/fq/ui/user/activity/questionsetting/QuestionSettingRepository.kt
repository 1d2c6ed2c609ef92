/*
 * Passes course query parameters straight to ApiQuestion and returns the raw Retrofit Response,
 * leaving callers to check success and unwrap BaseResponse.
 */
package com.quamemex.fq.ui.user.activity.questionsetting

import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.question.QuestionData

import retrofit2.Response

class QuestionSettingRepository(val api: ApiQuestion) {
    //获取分组
    suspend fun getCourses(param: Map<String, Any>): Response<BaseResponse<QuestionData>> {
        return api.getCourses(param)
    }

}
