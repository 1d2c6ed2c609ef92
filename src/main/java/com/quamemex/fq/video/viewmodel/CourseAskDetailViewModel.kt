/*
 * Shows the reply thread of one question. The thread is taken either from the record's own list
 * or, for records flagged isSingleGet, from a network fetch keyed by questionSheet that posts to
 * netAskBean. The class also revokes a question and opens the posting screen for a follow-up.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.bean.AskDetailBean
import com.quamemex.fq.model.SuspendModel
import com.quamemex.fq.utils.ARouterUtils
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import kotlinx.coroutines.launch

class CourseAskDetailViewModel : BaseSuspendViewModel() {

    private val model = SuspendModel()
    val list = MutableLiveData<List<AskDetailBean>>()
    var currentAskBean = AskBean()
    val netAskBean = MutableLiveData<AskBean>()
    val netRevokeResult = MutableLiveData<Boolean>()

    fun initCurrentAskBean(askBean: AskBean) {
        currentAskBean = askBean
        list.value = askBean.list
    }

    /**
     * Records flagged isSingleGet are fetched by questionSheet; any other record publishes its own
     * list without a request.
     */
    fun initAskBean(askBean: AskBean) {
        if (askBean.isSingleGet) {
            currentAskBean = askBean
            fetchDetailList()
        } else {
            initCurrentAskBean(askBean)
        }
    }

    fun fetchDetailList() {
        viewModelScope.launch {
            val result = model.getCourseAskDetail(currentAskBean.questionSheet)
            // A code other than 1 shows the error state and a null payload shows the empty state,
            // so only a usable result reaches netAskBean.
            if (result.code != 1) {
                showErrorStatus()
                return@launch
            }
            if (result.data == null) {
                showEmptyStatus()
                return@launch
            }
            netAskBean.value = result.data
        }
    }

    fun revokeCourseAsk(questionId: String) {
        viewModelScope.launch {
            val result = model.revokeCourseAsk(questionId)
            if (result.code == 1) {
                netRevokeResult.value = true
            } else {
                ToastUtils.show("撤回失败!")
            }
        }
    }

    override fun fetchNewData() {
        super.fetchNewData()
        if (!currentAskBean.isSingleGet) return
        fetchDetailList()
    }

    /**
     * Sets questionId on currentAskBean itself to that of the list's last entry, then opens the
     * post screen with it; does nothing when the list is unset or empty.
     */
    fun askNew() {
        val list = list.value ?: return
        if (list.isNullOrEmpty()) return
        currentAskBean.also { it.questionId = list[list.size - 1].questionId }
            .also { ARouterUtils.gotoCourseAskPostActivity(it) }
    }
}
