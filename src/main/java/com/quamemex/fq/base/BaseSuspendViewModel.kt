package com.quamemex.fq.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import kotlinx.coroutines.launch

/**
 * ViewModel for requests made with suspend functions (SuspendModel). loadMainData runs one
 * request in viewModelScope and reports it through loadStatus: code 1 with data fills the
 * LiveData, code 1 without data shows the empty state, any other code shows the error state.
 */
open class BaseSuspendViewModel : BaseViewModel() {

    override fun fetchNextPageData() {
        super.fetchNextPageData()
        currentPage++
    }

    protected fun <T> loadMainData(
        liveData: MutableLiveData<T>,
        block: suspend () -> BaseResponse<T>
    ) {
        viewModelScope.launch {
            showLoadingStatus()
            val result = block()
            if (result.code != 1) {
                // A failed next page goes back to the page that was shown.
                if (currentPage > 1) currentPage--
                showErrorStatus()
                if (!result.msg.isNullOrEmpty()) ToastUtils.show(result.msg)
                return@launch
            }
            val data = result.data
            if (data == null) {
                showEmptyStatus()
                return@launch
            }
            hideLoadingStatus()
            liveData.value = data
        }
    }
}
