/*
 * Shows first-level goods categories in a two-column grid headed by a hot-sales header. It also
 * builds the tab list that the second-level screen receives. initData asks the presenter for all
 * categories. onViewSuccess turns the result into intentList and the adapter. A click on the
 * header or an item then marks one entry selected and hands the whole list to ARouterUtils.
 */
package com.quamemex.fq.ui.home.fragment

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quamemex.fq.Contract.Classify1LevelContract
import com.quamemex.fq.R
import com.quamemex.fq.base.BasePresenterFragment
import com.quamemex.fq.bean.GoodsCategories
import com.quamemex.fq.bean.IntentClassify2LevelActivity
import com.quamemex.fq.bean.VisitorBean
import com.quamemex.fq.listener.OnAdapterItemClickListener
import com.quamemex.fq.presenter.Classify1LevelPresenter
import com.quamemex.fq.ui.home.adapter.Classify1level
import com.quamemex.fq.utils.ARouterUtils

class Classify1LevelFragment : BasePresenterFragment<Classify1LevelPresenter, Classify1LevelContract.ClassifyView>(), Classify1LevelContract.ClassifyView
                    ,OnAdapterItemClickListener<GoodsCategories> {

    private lateinit var recyclerView:RecyclerView
    // Tab entries in display order: the "热销" header entry at index 0, then one entry per itemType
    // 1 category. Exactly one entry has isSelected set before each navigation.
    private val intentList = ArrayList<IntentClassify2LevelActivity>()

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_classify1level
    }

    override fun initListener() {
    }

    override fun isLazyLoading(): Boolean {
        return false
    }

    override fun initData() {
        mPresenter.loadAllGoodsCategoryItem()
    }

    override fun createPresenter(): Classify1LevelPresenter {
       return Classify1LevelPresenter()
    }

    override fun findView(view: View) {
        recyclerView = view.findViewById(R.id.classify1LevelRecyclerView)
    }

    override fun saveVisiorSuccess(visitorBean: VisitorBean?) {
        TODO("Not yet implemented")
    }

    override fun saveVisiorFailed(failedMessage: String?) {
        TODO("Not yet implemented")
    }

    override fun onViewSuccess(list: List<GoodsCategories>) {
        // This must run before addHeaderView, whose insert at index 0 puts the header entry ahead
        // of the categories.
        initIntentList(list)
        val mManager = GridLayoutManager(context,2)
        val adapter = Classify1level(requireContext(), list, this)
        adapter.addHeaderView(addHeaderView())
        recyclerView.adapter = adapter
        mManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Adapter position 0 is the header, so every later position reads list[position -
                // 1]. Example: itemTypes [0, 1, 1] give spans 2, 2, 1, 1. Only itemType 1 takes a
                // single column.
                if (position ==0)
                    return 2
                return if (list[position-1].itemType ==1) 1 else 2
            }
        }
        recyclerView.layoutManager = mManager
    }

    private fun initIntentList(list: List<GoodsCategories>) {
        list.forEach{
            if (it.itemType ==1){
               val item= IntentClassify2LevelActivity()
                item.title = it.categoryName
                item.categoryId = it.categoryId
                intentList.add(item)
            }
        }
    }


    private fun addHeaderView(): View {
        val headerView = LayoutInflater.from(context).inflate(R.layout.classify1evel_header, null, false)
        val intent =IntentClassify2LevelActivity()
        intent.title = "热销"
        // The header entry sets no categoryId.
        intentList.add(0,intent)
        headerView.setOnClickListener {
            intentList.forEach {
                it.isSelected = false
            }
            intentList[0].isSelected = true
            gotoLeve2Activity()
        }
        return headerView
    }

    // The clicked category is found by matching its name to an entry title. With no match
    // mPosition stays 0 and the hot-sales entry is selected. With duplicate names the last match
    // wins.
    override fun onItemClick(view: View, t: GoodsCategories) {
        var mPosition = 0
        intentList.forEachIndexed { index, intent ->
            intent.isSelected = false
            if (t.categoryName == intent.title)
                mPosition = index
        }
        intentList[mPosition].isSelected = true
       gotoLeve2Activity()
    }

    private fun gotoLeve2Activity() {
        // The selected tab travels only in the isSelected flags of the list passed here.
        ARouterUtils.gotoClassify2LevelActivity(intentList)
    }
}
