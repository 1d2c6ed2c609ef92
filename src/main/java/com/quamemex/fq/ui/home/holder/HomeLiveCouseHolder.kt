/*
 * Loads the home-page live-course list and binds at most two entries to a RecyclerView supplied by
 * the caller, showing or hiding the enclosing group to match. A more view is shown only when extra
 * courses exist beyond the two. The adapter is created on the first successful load and reused on
 * later ones.
 */
package com.quamemex.fq.ui.home.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quamemex.fq.api.HomeApi
import com.quamemex.fq.http.RetrofitServiceManager
import com.quamemex.fq.ui.home.adapter.HomeLiveCourseAdapter
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import com.welvoria.ll.git.base_logic.utils.LogUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The views are passed in rather than inflated here; group is the container whose visibility
 * follows the result, and tvMore is the view that leads to the extra courses.
 */
class HomeLiveCouseHolder(
    val recyclerView: RecyclerView,
    val context: Context,
    val group: ViewGroup,
    val tvMore: View
){

    /**
     * This is also passed to the adapter as a callback, so the adapter can trigger a reload.
     */
    fun loadLiveCouse() {
        RetrofitServiceManager.instance
            .create(HomeApi::class.java)
            .getHomeLiveCouse(HashMap<String, String>(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<List<LiveCouse>>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseResponse<List<LiveCouse>>) {
                    // A null data field or an empty list both hide the section.
                    t.data?.let {
                        val lastData = it as ArrayList<LiveCouse>
                        if (lastData.isNotEmpty()) {
                            initRecyclerView(lastData)
                            group.visibility = View.VISIBLE
                        } else {
                            group.visibility = View.GONE
                        }
                    } ?: let {
                        group.visibility = View.GONE
                    }

                }

                override fun onError(e: Throwable) {
                    LogUtils.e("liveDataerror", "begin*******************************************************")
                    e.printStackTrace()
                    group.visibility = View.GONE
                    group.visibility = View.GONE
                    LogUtils.e("liveDataerror", "end*******************************************************")
                }

            })
    }

    private fun initRecyclerView(lastData: ArrayList<LiveCouse>) {
        // The caller only passes non-empty lists, so index 0 always exists.
        lastData[0].marginType = -1
        //最多显示前两个，其余通过“更多”查看
        val list = if (lastData.size > 2) {
            lastData.subList(0, 2).toMutableList() as ArrayList<LiveCouse>
        }
        else {
            lastData
        }
        tvMore.visibility = if (lastData.size <= 2) View.GONE else View.VISIBLE
        // Creating the adapter only once keeps one adapter per RecyclerView; later loads replace
        // its data through setNewData.
        if (recyclerView.adapter == null) {
            val adapter =
                HomeLiveCourseAdapter(list) { loadLiveCouse() }
            recyclerView.adapter = adapter
        } else {
            (recyclerView.adapter as HomeLiveCourseAdapter).setNewData(list)
        }
    }
}
