/*
 * Loads the question-bank course tree and asks the server to repair one course's question data.
 * loadData requests courses only while liveCourseResult is empty and posts the tree on success, so
 * later calls reuse the cached list. fixData sets a loading state, runs the repair request and
 * always resets the state before reporting success or failure through its callback.
 */
package com.quamemex.fq.ui.user.activity.questionsetting

import androidx.lifecycle.MutableLiveData
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.QuestionData
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.toast

class QuestionSettingViewModel(val repo: QuestionSettingRepository) : MViewModel() {

    val liveCourseResult = MutableLiveData<List<TreeNode>>()

    override fun loadData(refresh: Boolean) {
        // When a tree is already cached, no request is made and only state 260 is set, the same
        // state a successful load sets.
        if (!isEmpty(liveCourseResult.value)) {
            setLoadState(260, older = true, refresh = refresh)
        } else {
            super.loadData(refresh)

            launch(exceptionProcess()) {
                val params = HashMap<String, Any>()
                params["state"] = 1
                // isNew is sent as a Short, while the other two parameters are sent as Int.
                params["isNew"] = 1.toShort()
                params["source"] = 2
                val response = repo.getCourses(params)
                // 处理数据
                val data = response.process<QuestionData>()
                // Success needs a non-null response with non-empty courses; otherwise state 259 is
                // set and liveCourseResult stays empty, so the next loadData sends the request
                // again.
                if (!isEmpty(data) && !isEmpty(data!!.courses)) {
                    setLoadState(260, older = true, refresh = refresh)
                    liveCourseResult.postValue(data.rootList)
                } else {
                    setLoadState(259, older = true, refresh = refresh)
                }
            }
        }
    }

    /**
     * 修复题库数据
     */
    fun fixData(courseId: String?, version: Int?, call: (Boolean, msg: String?) -> Unit) {
        // Every outcome below sets state 260 again before calling call.
        setLoadState(256, older = true, refresh = true, isShowLoading = true)
        // Every error code resets the load state and reports failure with its message. Any code
        // other than 0 also shows a toast first.
        launch(exceptionProcess { e: HttpException ->
            if (e.code == 0) {
                setLoadState(260, older = true, refresh = true)
                call(false, e.message)
            } else {
                toast(e.message)
                setLoadState(260, older = true, refresh = true)
                call(false, e.message)
            }
        }) {
            // The result of process() is unused; call(true, null) runs only if this line returns
            // without an exception.
            repo.api.questionDataFix(courseId, version).process()
            setLoadState(260, older = true, refresh = true)
            call(true, null)
        }
    }
}
