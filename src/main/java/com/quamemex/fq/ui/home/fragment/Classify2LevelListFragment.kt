/*
 * Shows course items in a two-column grid and loads them a page at a time through the presenter.
 * initData builds the request from categoryId and page. Results come back through setData,
 * setDataDesc, showEmpty or showError, and each of these tells datalLoadFinish when the first page
 * is done. When the host is MainActivity, the list loads without lazy loading and gets a login or
 * empty header. Refresh then works only in learn mode, where it loads once and afterwards posts an
 * RxBus event.
 */
package com.quamemex.fq.ui.home.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamemex.fq.Contract.Classify2ListContract
import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.base.BasePresenterListFragment
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.listener.OnClassifyLeveListFragmentDataLoadFinish
import com.quamemex.fq.presenter.Classify2ListPreser
import com.quamemex.fq.rxBus.BaseEvent
import com.quamemex.fq.rxBus.RxBus
import com.quamemex.fq.ui.home.activity.MainActivity
import com.quamemex.fq.ui.home.adapter.HomeHotSellAdapter
import com.quamemex.fq.utils.ARouterUtils
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout

open class Classify2LevelListFragment : BasePresenterListFragment<Classify2ListPreser, Classify2ListContract.ClassListView, HomeCourseBean>,
    Classify2ListContract.ClassListView {

    /**
     * A null or empty value makes initData send queryType "2" with no category filter.
     */
    private  var categoryId: String?=null
    /**
     * Called by setErrorOrEmptyMessage whenever page 1 ends, whether it succeeded, came back empty
     * or failed.
     */
    var datalLoadFinish: OnClassifyLeveListFragmentDataLoadFinish? = null

    /**
     * Enables refresh even inside MainActivity and sends onRefresh through the isFirst branch.
     */
    private  var isLearn=false
    private var isFirst = true //学习页首次刷新时加载列表，之后改为发送刷新事件


    /**
     * Leaves categoryId null and isLearn false until getBundle reads the arguments.
     */
    constructor()

    constructor(categoryId: String, isLearn: Boolean) {
        this.categoryId = categoryId
        this.isLearn=isLearn
        // kept in the arguments too, so a page that the framework recreates reads them back in getBundle
        arguments = Bundle().apply {
            putString("categoryId", categoryId)
            putBoolean("isLearn", isLearn)
        }
    }

    /**
     * With a null bundle, categoryId becomes null and isLearn false, so initData falls back to
     * queryType "2".
     */
    override fun getBundle(bundle: Bundle?) {
        categoryId = bundle?.getString("categoryId")
        isLearn = bundle?.getBoolean("isLearn") ?: false
    }

    override fun initListener() {
        mRecyclerView.setPadding(SizeUtils.dp2px(7f), 0, SizeUtils.dp2px(7f), 0)
    }

    /**
     * Only "Classify2Error" reaches the base error display, with "1" as its text; every message
     * still notifies for page 1.
     */
    override fun showError(meg: String?) {
        if (meg == "Classify2Error") {
            LogUtils.e("onErrorclassify", "66666666666666666666666")
            super.showError("1")
        }
        LogUtils.e("onErrorclassify", "88888888888888888888888888")
        setErrorOrEmptyMessage()
    }






    /**
     * Reads page as onRefresh last set it. For example, categoryId "12" on page 3 sends
     * queryType=0, categoryId=12, page=3, size=10.
     */
    override fun initData() {
        Log.i("tag", "initData")
        val map = HashMap<String, String>()
        if (categoryId.isNullOrEmpty()) {
            map["queryType"] = "2"
        } else {
            map["queryType"] = "0"
            map["categoryId"] = categoryId!!
        }

        map["page"] = page.toString()
        map["size"] = "10"

        mPresenter?.getCategoryProductListById(map)
    }

    /**
     * Left empty, so nothing starts a page request from here.
     */
    override fun autoLoadMore() {}

    /**
     * Inside MainActivity the list loads at once; elsewhere the base class decides.
     */
    override fun isLazyLoading(): Boolean {
        return if (activity is MainActivity) {
            false
        } else super.isLazyLoading()
    }

    override fun createPresenter(): Classify2ListPreser {
        return Classify2ListPreser()
    }

    /**
     * The header is built only for MainActivity, and its text and login link follow the login
     * state at the moment it is inflated.
     */
    override fun getAdapterHeaderView(): View? {
        return if (activity is MainActivity) {

            val headView = layoutInflater.inflate(R.layout.learn_head_view, null)
            val loginTxt = headView.findViewById<TextView>(R.id.login_txt)
            val emptyTxt = headView.findViewById<TextView>(R.id.empty_txt)
            if (AppUtils.isLogin()) {
                emptyTxt.text = "您暂时没有学习课程哦~"
                loginTxt.visibility = View.GONE
            }else{
                emptyTxt.text = "您还没有登录"
                loginTxt.visibility = View.VISIBLE
            }
            loginTxt.setOnClickListener { ARouterUtils.gotoLoginActivity(0) }
            headView
        } else null
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the declared return type allows a
     * two-column vertical grid.
     */
    override fun getAdapterManger(): LinearLayoutManager {
        return GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Rapid repeat clicks are ignored. If the presenter is ready to send a goods message, the item
     * is sent and the host activity closes instead of opening the detail page.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        val mHotSellAdapter = HomeHotSellAdapter(requireContext(), false)
        mHotSellAdapter.setOnItemClickListener { baseAdapter, view, position ->
            if (isFastClick) {
                return@setOnItemClickListener
            }
            val homeCourseBean: HomeCourseBean = mHotSellAdapter.data[position]

            if (mPresenter.isReadySendGoodsMsg()) {
                mPresenter.sendGoodsMsg(homeCourseBean)
                requireActivity().finish()
                return@setOnItemClickListener
            }
            ARouterUtils.toGoodsDetail(homeCourseBean.type, homeCourseBean.goodsId)
        }
        return mHotSellAdapter
    }

    override fun getAdapterFooterView(): View? {
        return null
    }

    /**
     * Learn mode always allows refresh; otherwise it is off inside MainActivity and on everywhere
     * else.
     */
    override fun isEnableRefresh(): Boolean {
        return if (isLearn){
            true
        }else activity !is MainActivity
    }

    override fun isEnableLoadMore(): Boolean {
        return true
    }

    override fun getRecycleLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        return layoutParams
    }

    override fun findView(view: View?) {
        super.findView(view)
    }

    /**
     * Colors the list and the refresh layout together so they match, and it needs the views to
     * exist already.
     */
    fun setWhiteColor(white: Boolean) {
        val backgroundColor = if (white) {
            resources.getColor(R.color.white)
        } else {
            resources.getColor(R.color.f6f7fb)
        }

        mRecyclerView.setBackgroundColor( backgroundColor)
        mRefreshLayout.setBackgroundColor( backgroundColor)
    }

    override fun setData(data: List<HomeCourseBean>?) {
        super.setData(data)
        cloaseViewLoaingAnim()
        setErrorOrEmptyMessage()
    }

    override fun setDataDesc(data: List<HomeCourseBean>?) {
        super.setDataDesc(data)
        setErrorOrEmptyMessage()
    }

    /**
     * Ends both refresh and load-more at once. After 1000 ms it clears the adapter and shows the
     * empty view, but it does nothing if the fragment has lost its activity by then.
     */
    override fun showEmpty(type: Int, top: Int) {
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.finishRefresh()
        Handler().postDelayed({
            if (activity == null) {
                return@postDelayed
            }
            val inflate = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.couse_data_empty, null, false)
            mRefreshLayout.visibility = View.VISIBLE
            mAdapter.data.clear()
            mAdapter.setEmptyView(inflate)
            setErrorOrEmptyMessage()
        }, 1000)
    }

    /**
     * Only page 1 counts, so later load-more results never notify the listener.
     */
    private fun setErrorOrEmptyMessage() {
        if (page == 1) {
            datalLoadFinish?.onDataLoadFinish()
        }
    }

    /**
     * isUpFetch moves to the next page, and otherwise the list restarts at page 1. In learn mode
     * only the first refresh reloads; later ones post event code 3 and end the refresh without a
     * request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        if(isLearn){
            if(isFirst){
                if (isUpFetch()) {
                    page++
                } else page = 1
                initData()
                isFirst=false
            }else{
                RxBus.getIntance().post(BaseEvent<Any>(3, null))
                finishRefresh()
            }
        }else{
            if (isUpFetch()) {
                page++
            } else page = 1
            initData()
        }

    }



    companion object {
        @JvmStatic
        fun crateInstance( categoryId: String,isLearn:Boolean): Classify2LevelListFragment {
            return Classify2LevelListFragment(categoryId,isLearn)
        }
    }
}
