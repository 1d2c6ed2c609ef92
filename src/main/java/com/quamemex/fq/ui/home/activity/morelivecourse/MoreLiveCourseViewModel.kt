/*
 * View model that loads the live-course list through the repository, sets a load state, and posts
 * any non-null list to liveResult.
 */
package com.quamemex.fq.ui.home.activity.morelivecourse

import androidx.lifecycle.MutableLiveData
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import com.welvoria.ll.git.base_logic.ext.isEmpty

/**
 * 路径：com.quamemex.fq.ui.home.activity.morelivecourse
 * <p>类描述：ViewModel
 */
class MoreLiveCourseViewModel(val repo: MoreLiveCourseRepository) : MViewModel(){
    val liveResult = MutableLiveData<List<LiveCouse>>()
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess()) {
            val response = repo.getHomeLiveCourse()
            val list = response.process()
            // Code 259 is passed when isEmpty(list) holds, otherwise 260.
            setLoadState(
                if (isEmpty(list)) {
                    259
                } else {
                    260
                },
                true,
                refresh
            )
            // When process() returns null, the load state is still set but liveResult keeps its
            // old value.
            list?.let {
                liveResult.postValue(it)
            }
        }
    }
}
