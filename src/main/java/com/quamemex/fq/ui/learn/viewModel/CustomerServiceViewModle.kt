/*
 * On each fetchNewData call, after the base refresh runs, this loads the user's course categories
 * and posts the list to groupLearnBean through loadMainData.
 */
package com.quamemex.fq.ui.learn.viewModel

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.bean.GroupLearnBean
import com.quamemex.fq.model.SuspendModel

class CustomerServiceViewModle:BaseSuspendViewModel() {
    override fun fetchNewData() {
        super.fetchNewData()
        loadMainData(groupLearnBean) { SuspendModel().getUserCourseCategory() }
    }
    val groupLearnBean = MutableLiveData<List<GroupLearnBean>>()
}
