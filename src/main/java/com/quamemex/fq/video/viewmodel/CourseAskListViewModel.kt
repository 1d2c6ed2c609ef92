/*
 * Pages through questions for one course and version, with seeNow and sortByTime filters that each
 * restart with a first fetch. createMap builds the query shared by first and next-page loads,
 * which post to separate LiveData. Logged-out users get an empty response instead of a request,
 * and nothing loads until initCourseId supplies a non-empty id.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.base.BaseListResponse
import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.model.SuspendModel
import com.quamemex.fq.utils.VideoPlayerUtils

class CourseAskListViewModel : BaseSuspendViewModel() {

    private val model = SuspendModel()
    val firstAsks = MutableLiveData<BaseListResponse<AskBean>>()
    val nextPageAsks = MutableLiveData<BaseListResponse<AskBean>>()

    private var courseId = ""
    private var seeNow = false
    private var desc = 1
    private var courseWareId = ""
    private var version = 0
    private var lastId = 0

    fun initCourseId(id: String, ver: Int) {
        this.courseId = id
        this.version = ver
    }

    /**
     * Keeps the id of the last item; once it is non-zero, later queries send it as id. A null or
     * empty list leaves it unchanged.
     */
    fun changeLastId(asks: List<AskBean>?) {
        if (asks.isNullOrEmpty()) return
        lastId = asks.last().id
    }

    fun seeNow(yes: Boolean) {
        seeNow = yes
        fetchNewData()
    }

    /**
     * Maps the flag to the desc value (true gives 2, false gives 1), then reloads.
     */
    fun sortByTime(yes: Boolean) {
        desc = if (yes) {
            2
        } else {
            1
        }
        fetchNewData()
    }

    private fun createMap(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            this["page"] = currentPage.toString()
            this["size"] = "10"
            this["type"] = "2"
            this["desc"] = desc.toString()
            this["liveRoomId"] = courseId
            this["version"] = version.toString()
            if (lastId != 0) this["id"] = lastId.toString()
            // With seeNow on, the courseware id is reread from the player's progress on each call
            // and left out when it is empty.
            if (seeNow) {
                courseWareId = VideoPlayerUtils.getInstance().videoProgressBean.coursewareId
                if (courseWareId.isNotEmpty()) {
                    this["coursewareId"] = courseWareId
                }
            }
        }
    }

    override fun fetchNewData() {
        super.fetchNewData()
        if (!AppUtils.isLogin()) {
            firstAsks.value = BaseListResponse()
            return
        }
        if (courseId.isEmpty()) return
        loadMainData(firstAsks) { model.getQuestions(createMap()) }
    }

    override fun fetchNextPageData() {
        super.fetchNextPageData()
        // When logged out, the empty response goes to firstAsks, as on a fresh load, not to
        // nextPageAsks.
        if (!AppUtils.isLogin()) {
            firstAsks.value = BaseListResponse()
            return
        }
        if (courseId.isEmpty()) return
        loadMainData(nextPageAsks) { model.getQuestions(createMap()) }
    }
}
