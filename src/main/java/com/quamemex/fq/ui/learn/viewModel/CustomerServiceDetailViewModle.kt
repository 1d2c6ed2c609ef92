/*
 * Loads contact info for one category into concatinfoBean. setCategoryId stores the id and then
 * calls fetchNewData, which skips the request while id is still null.
 */
package com.quamemex.fq.ui.learn.viewModel

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.bean.ConcatinfoBean
import com.quamemex.fq.model.SuspendModel

class CustomerServiceDetailViewModle: BaseSuspendViewModel() {
    var id: String? = null
    //设置当前的数据位置
    fun setCategoryId(categoryId: String){
        id=categoryId
        fetchNewData()
    }
    override fun fetchNewData() {
        super.fetchNewData()
        // Any refresh before setCategoryId loads nothing here, because id is still null.
        id?.let {
            loadMainData(concatinfoBean) { SuspendModel().getConcatinfo(it) }
        }
    }
    val concatinfoBean = MutableLiveData<ConcatinfoBean>()



}
