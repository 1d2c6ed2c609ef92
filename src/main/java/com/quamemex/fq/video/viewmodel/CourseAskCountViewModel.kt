/*
 * Fetches the answer count for a course and version and publishes it in askCount; a response whose
 * code isn't 1 is dropped, leaving the previous count in place.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.model.SuspendModel
import kotlinx.coroutines.launch

class CourseAskCountViewModel : BaseSuspendViewModel() {

    private val model = SuspendModel()

    val askCount = MutableLiveData<Int>()

    fun getCount(courseId: String, ver: Int) {
        viewModelScope.launch {
            val result = model.getAnswerCount(courseId, ver)
            if (result.code != 1) return@launch
            askCount.value = result.data
        }
    }
}
