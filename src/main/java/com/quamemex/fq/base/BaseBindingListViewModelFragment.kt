/*
 * Base fragment for a paged list screen: subclasses supply the view model, adapter and title, and
 * initView wires the adapter into the list, sets up the refresh/load-more layout and configures
 * the title bar. fetchNewData shows a full-screen animated loader and asks the view model for the
 * first page, while pull-to-refresh and load-more call the view model directly. Results come back
 * through setNewData for the first page and addData for later pages, which update the adapter and
 * the layout's no-more-data flag. The view model's loadStatus hides the loader or shows the error
 * view, and hideLoadingView also ends any running refresh or load-more animation.
 */
package com.quamemex.fq.base

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.databinding.FragmentBaseBindingListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

abstract class BaseBindingListViewModelFragment<vm : BaseViewModel, T, ad : BaseQuickAdapter<T, BaseViewHolder>> :
    BaseBingFragment<FragmentBaseBindingListBinding>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * lateinit, so any read before onCreate has run throws.
     */
    protected lateinit var viewModel: vm
    var adpter: ad? = null
    /**
     * Placeholder until showFullScreenLoadingView replaces it with the loading view's background,
     * so hideLoadingView can safely stop it even if the loader was never shown.
     */
    var loadingAnimal = AnimationDrawable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    protected open fun enableLoadMore(): Boolean {
        return true
    }

    protected open fun enableRefresh(): Boolean {
        return true
    }

    protected open fun hideTitle(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_binding_list
    }

    protected abstract fun setTitleName(): String

    protected abstract fun createViewModel(): vm

    protected abstract fun setAdpter(): ad

    protected override fun initView() {
        super.initView()
        initRecycleView()
        initRefreshLayout()
        initTitleBar()
    }

    protected override fun obserData() {
        super.obserData()
        // 2: load complete, 4: load error
        viewModel.loadStatus?.observe(viewLifecycleOwner, Observer { integer ->
            if (integer == 2) {
                hideLoadingView()
            } else if (integer == 4) {
                showErrorView()
            }
        })
    }

    override fun fetchNewData() {
        showFullScreenLoadingView()
        viewModel.fetchNewData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.fetchNewData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.fetchNextPageData()
    }

    private fun initTitleBar() {
        binding.leftIconClick.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.titleName.text = setTitleName()
        // An empty title hides the whole bar, as does hideTitle returning true.
        if (setTitleName() == "") {
            binding.titleBar.visibility = View.GONE
        }
        if (hideTitle()) {
            binding.titleBar.visibility = View.GONE
        }
    }

    private fun initRecycleView() {
        adpter = setAdpter()
        binding.list.adapter = adpter
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(enableLoadMore())
        binding.refreshLayout.setEnableRefresh(enableRefresh())
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Load-more stays off until the list fills the screen, so a short first page never
        // triggers a second request.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
    }

    protected fun addBottomView(view: View) {
        binding.bottomview.addView(view)
        binding.bottomview.visibility = View.VISIBLE
    }

    private fun finishFechData() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    fun noMoreData() {
        binding.refreshLayout.setNoMoreData(true)
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun setNewData(datas: List<T>) {
        hideLoadingView()
        if (datas.isEmpty()) {
            // The empty list is still handed to the adapter so stale rows from an earlier load are
            // cleared before the empty view shows.
            adpter?.setNewData(datas)
            showEmptyView()
            noMoreData()
            return
        }
        adpter?.setNewData(datas)
        if (enableLoadMore())
            // Clears a no-more-data state left by an earlier load, so load-more works again after
            // a refresh.
            binding.refreshLayout.setNoMoreData(false)
    }

    fun setNewData(datas: BaseListResponse<T>) {
        hideLoadingView()
        if (datas.results.isNullOrEmpty()) {
            adpter?.setNewData(datas.results)
            showEmptyView()
            noMoreData()
            return
        }
        adpter?.setNewData(datas.results)
        if (enableLoadMore())
            binding.refreshLayout.setNoMoreData(false)
        // A last page still shows its rows, but further load-more is switched off.
        if (datas.isNomoreData()) {
            noMoreData()
        }
    }

    /**
     * 设置加载数据
     */
    fun addData(datas: List<T>) {
        // This overload never sets no-more-data, so the end of the list must be signalled
        // separately through noMoreData.
        if (datas.isNullOrEmpty()) {
        } else {
            adpter?.addData(datas)
        }
    }

    fun addData(datas: BaseListResponse<T>) {
        if (datas.results.isNullOrEmpty()) {
        } else {
            adpter?.addData(datas.results)
        }
        // Checked even when the page adds nothing, so an empty final page still ends load-more.
        if (datas.isNomoreData()) {
            noMoreData()
        }
    }

    private fun showEmptyView() {
        val view = View.inflate(context, R.layout.fragment_empty_view, null)
        // Zero means no custom background; any other value is applied as a background resource.
        if (setEmptyBgColor() != 0) {
            view.setBackgroundResource(setEmptyBgColor())
        }
        adpter?.emptyView = view
        // Lets adapter headers stay visible alongside the empty view.
        adpter?.setHeaderAndEmpty(true)
        // Tapping the empty view reloads through fetchNewData, which shows the full-screen loader
        // again.
        view.setOnClickListener { fetchNewData() }
    }

    protected open fun setEmptyBgColor(): Int {
        return 0
    }

    private fun showErrorView() {
        hideLoadingView()
        if (adpter == null)
            return
        // The error view replaces content only when nothing is displayed; if rows already exist, a
        // failed load just ends the loading state and keeps them.
        if (adpter?.data.isNullOrEmpty()) {
            val view = View.inflate(context, R.layout.fragment_error_layout, null)
            // The data is reset to an empty list so the adapter displays the error layout as its
            // empty view.
            adpter?.setNewData(ArrayList())
            adpter?.emptyView = view
            noMoreData()
            view.setOnClickListener { fetchNewData() }
        }
    }

    fun showFullScreenLoadingView() {
        // The loading_animation view's background must be an AnimationDrawable, otherwise this
        // cast throws.
        loadingAnimal = binding.loadingAnimation.background as AnimationDrawable
        binding.loading.visibility = View.VISIBLE
        loadingAnimal.start()
    }

    private fun hideLoadingView() {
        finishFechData()
        binding.loading.visibility = View.GONE
        loadingAnimal.stop()
    }

}
