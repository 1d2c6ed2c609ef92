/*
 * Thin repository that forwards the home live-course request to ApiHome and returns the raw
 * Retrofit response for the view model to unwrap.
 */
package com.quamemex.fq.ui.home.activity.morelivecourse

import com.welvoria.ll.git.base_logic.api.ApiHome
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import retrofit2.Response

/**
 * 路径：com.quamemex.fq.ui.home.activity.morelivecourse
 * <p>类描述：仓库层
 */
class MoreLiveCourseRepository(val api: ApiHome) {
    suspend fun getHomeLiveCourse(): Response<BaseResponse<List<LiveCouse>>> = api.getHomeLiveCourse()

}
