/*
 * Index screen ViewModel that keeps a page counter for paged loading. After app configs are
 * fetched, it reports whether MApp.timeDiff lies outside a two-minute window.
 */
package com.quamemex.fq.ui.index

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.http.SingleHttp
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.quamemex.fq.bean.AppConfigBean
import com.welvoria.ll.git.base_logic.MApp

class IndexViewModel(val repo: IndexRepository) : MViewModel() {

    /**
     * Starts at 1. A refresh resets it to 1 and each load increments it, so the value is 2 right
     * after a refresh.
     */
    private var page = 1

    val liveResult = MutableLiveData<List<Any>>()


    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess()) {
            if (refresh) {
                page = 1  // 下拉刷新时重置页码
            }


            page++ // 自增页码
        }

    }



    fun initAppConfig(callTimeInValid: (isValid: Boolean) -> Unit) {
        try {
            SingleHttp.getInstance().getAppConfigs(object :
                SingleHttp.OnLoadingListener<List<AppConfigBean>> {
                override fun onStart() {}

                override fun onFinish(data: List<AppConfigBean>) {
                    val timeDiff = MApp.timeDiff
                    // Two minutes is 120000 here, so isValid is true only below -120000 or above
                    // 120000. For example, 150000 gives true and 60000 gives false.
                    val isValid = timeDiff < (-(2 * 60 * 1000)) || timeDiff > (2 * 60 * 1000)

                    callTimeInValid.invoke(isValid)
                }

                override fun onComplete() {}
            })
        } catch (e: Exception) {
            // The stack trace is printed, nothing is rethrown, and the callback is not invoked for
            // this exception.
            e.printStackTrace()
        }
    }
}
