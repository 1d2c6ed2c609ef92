/*
 * Loads pages of selectable questions for one ask record. initAskBean stores the record and starts
 * the first load; first and next-page fetches then build the same query from that record and the
 * inherited currentPage. Results go to separate LiveData, so observers can tell a fresh list from
 * a following page.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.base.BaseListResponse
import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.model.SuspendModel

class CourseAskChoiceViewModel : BaseSuspendViewModel() {

    private val model = SuspendModel()
    val firstAsks = MutableLiveData<BaseListResponse<AskBean>>()
    val nextPageAsks = MutableLiveData<BaseListResponse<AskBean>>()

    var askBean: AskBean? = null

    /**
     * The map allows null values, but the fetch methods only call it after checking that askBean
     * is set.
     */
    private fun createMap(): HashMap<String, String?> {
        return hashMapOf<String, String?>().apply {
            this["page"] = currentPage.toString()
            this["size"] = "10"
            this["liveRoomId"] = askBean?.liveRoomId
            this["coursewareId"] = askBean?.coursewareId
            this["type"] = "2"
            this["version"] = askBean?.version.toString()
        }
    }

    fun initAskBean(askBean: AskBean) {
        this.askBean = askBean
        fetchNewData()
    }

    override fun fetchNewData() {
        super.fetchNewData()
        if (askBean == null) return
        loadMainData(firstAsks) {
            model.getSelectQuestions(createMap())
        }
    }

    override fun fetchNextPageData() {
        super.fetchNextPageData()
        if (askBean == null) return
        loadMainData(nextPageAsks) {
            model.getSelectQuestions(createMap())
        }
    }
}
