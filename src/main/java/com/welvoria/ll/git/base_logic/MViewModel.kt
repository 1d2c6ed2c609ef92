package com.welvoria.ll.git.base_logic

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base view model of the MActivity pages: runs requests in its scope ([launch]) and reports the
 * page's load state ([loadState], shown by the MActivity).
 */
open class MViewModel : ViewModel() {

    /** One change of the page state: [state] is one of the STATE_ codes. */
    class LoadState(
        val state: Int,
        /** true: the page keeps what it already shows; the state does not replace the page. */
        val older: Boolean,
        val refresh: Boolean,
        /** true: a blocking loading view is shown while [state] is STATE_LOADING. */
        val isShowLoading: Boolean
    )

    /** Whether the running load started from the first page (a refresh). */
    var isRefresh = false
        private set

    val loadState = MutableLiveData<LoadState>()

    /** Starts a load; subclasses fetch their data after calling super. */
    open fun loadData(refresh: Boolean) {
        isRefresh = refresh
        setLoadState(STATE_LOADING, older = true, refresh = refresh)
    }

    fun setLoadState(state: Int, older: Boolean = true, refresh: Boolean = isRefresh, isShowLoading: Boolean = false) {
        isRefresh = refresh
        val value = LoadState(state, older, refresh, isShowLoading)
        if (Looper.myLooper() == Looper.getMainLooper()) loadState.value = value else loadState.postValue(value)
    }

    /** Lives as long as this view model; one failed job does not cancel the others. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Runs [block] on the main thread in this view model's scope; failures go to [handler]. */
    fun launch(handler: CoroutineExceptionHandler, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(handler, block = block)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    companion object {
        const val STATE_LOADING = 256
        const val STATE_ERROR = 257
        const val STATE_NET_ERROR = 258
        const val STATE_EMPTY = 259
        const val STATE_SUCCESS = 260
    }
}
