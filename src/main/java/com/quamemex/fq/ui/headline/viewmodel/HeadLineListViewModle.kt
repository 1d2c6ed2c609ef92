/*
 * Loads news pages of one category with RxJava: fetchNewData asks for currentPage, and
 * fetchNextPageData asks for currentPage + 1. Both go through loadPage, which posts the result to
 * the LiveData passed in. initCategory has to run first, because without a category no request is
 * made.
 */
package com.quamemex.fq.ui.headline.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.base.BaseListResponse
import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.base.BaseViewModel
import com.quamemex.fq.bean.NewsBean
import com.quamemex.fq.bean.NewsCategory
import com.quamemex.fq.http.RetrofitServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Pages the news of one category for HeadLinelistFragment: the first page goes to news, later
 * pages to nextPageNews.
 */
class HeadLineListViewModle : BaseViewModel() {

    val news = MutableLiveData<BaseListResponse<NewsBean>>()
    val nextPageNews = MutableLiveData<BaseListResponse<NewsBean>>()

    private var category: NewsCategory? = null

    /** Set from the fragment's arguments, before the fragment asks for the first page. */
    fun initCategory(category: NewsCategory) {
        this.category = category
    }

    override fun fetchNewData() {
        super.fetchNewData()
        loadPage(currentPage, news)
    }

    override fun fetchNextPageData() {
        super.fetchNextPageData()
        loadPage(currentPage + 1, nextPageNews)
    }

    /**
     * target decides which LiveData gets the page, which keeps refresh observers and load-more
     * observers apart.
     */
    private fun loadPage(page: Int, target: MutableLiveData<BaseListResponse<NewsBean>>) {
        // Before initCategory there is nothing to ask for.
        val newsCategory = category ?: return
        val params = HashMap<String, String>()
        // page and size go out as strings because the query map is String to String, e.g. page=2,
        // size=10.
        params["page"] = page.toString()
        params["size"] = PAGE_SIZE.toString()
        params["categoryId"] = newsCategory.id ?: ""
        RetrofitServiceManager.instance.create(HeadLineApi::class.java)
            .getNewsList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRxObserver<BaseListResponse<NewsBean>>() {
                override fun onLoadSuccess(data: BaseListResponse<NewsBean>?) {
                    // The loading overlay is hidden before the null check, so a null body goes
                    // from loading straight to the error view.
                    hideLoadingStatus()
                    if (data == null) {
                        showErrorStatus()
                        return
                    }
                    // loadPage sets currentPage only here, after a non-null page arrives. A failed
                    // request leaves it unchanged, so a retry asks for the same page number.
                    currentPage = page
                    target.value = data
                }

                // A failure response and a thrown error both end in the error status, and the
                // message is not shown.
                override fun onLoadFailed(msg: String?) {
                    showErrorStatus()
                }

                override fun onError(e: Throwable) {
                    showErrorStatus()
                }
            })
    }

    companion object {
        /**
         * The number of rows asked for per page, sent as size.
         */
        private const val PAGE_SIZE = 10
    }
}
