package com.quamemex.fq.ui.headline.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.base.BaseListResponse
import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.base.BaseViewModel
import com.quamemex.fq.bean.NewsBean
import com.quamemex.fq.bean.NewsCategory
import com.quamemex.fq.http.RetrofitServiceManager
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 头条 (news) requests, in the resource system's path style.
 */
interface HeadLineApi {
    /** Tabs of the headline page, in display order. */
    @GET("front/resource/news/getNewsCategory.php")
    fun getNewsCategory(): Observable<BaseResponse<List<NewsCategory>>>

    /** One page of news of a category: keys page, size, categoryId. */
    @GET("front/resource/news/getNewsList.php")
    fun getNewsList(@QueryMap params: Map<String, String>): Observable<BaseResponse<BaseListResponse<NewsBean>>>
}

/**
 * Loads the news categories that become the tabs of HeadlineFragment (the fragment calls
 * fetchNewData once its view is set up, and again from its error and empty views). loadStatus
 * drives the fragment's loading, empty and error overlays.
 */
class HeadLineViewModle : BaseViewModel() {

    val categorys = MutableLiveData<List<NewsCategory>>()

    override fun fetchNewData() {
        super.fetchNewData()
        showLoadingStatus()
        RetrofitServiceManager.instance.create(HeadLineApi::class.java)
            .getNewsCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRxObserver<List<NewsCategory>>() {
                override fun onLoadSuccess(data: List<NewsCategory>?) {
                    if (data.isNullOrEmpty()) {
                        showEmptyStatus()
                    } else {
                        hideLoadingStatus()
                        categorys.value = data
                    }
                }

                override fun onLoadFailed(msg: String?) {
                    showErrorStatus()
                }

                override fun onError(e: Throwable) {
                    showErrorStatus()
                }
            })
    }
}
