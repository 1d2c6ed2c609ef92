/*
 * Shows home category buttons and serves as its own click listener, so every bound row hands
 * clicks back to onItemClick. A click is logged as an event and then routed by category name: "头条"
 * opens the headline screen, "全部" opens the level-one screen, and any other name opens the
 * level-two screen with a sorted list of all categories.
 */
package com.quamemex.fq.ui.home.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.GoodsCategories
import com.quamemex.fq.bean.IntentClassify2LevelActivity
import com.quamemex.fq.databinding.HomeItemGoodsCategoriesBinding
import com.quamemex.fq.listener.OnAdapterItemClickListener
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.GeTuiEventManager

class HomeGoodsCategoriesAdapter(list: List<GoodsCategories>) :
    BaseQuickAdapter<GoodsCategories, BaseViewHolder>(R.layout.home_item_goods_categories, list),
    OnAdapterItemClickListener<GoodsCategories> {

    /**
     * Must be assigned before any click on a name other than "头条" or "全部", since onItemClick reads
     * it; it is kept apart from the list the adapter displays.
     */
    lateinit var allData: List<GoodsCategories>


    override fun convert(helper: BaseViewHolder?, item: GoodsCategories?) {
        var mBinding = DataBindingUtil.bind<HomeItemGoodsCategoriesBinding>(helper?.itemView!!)
        mBinding?.item = item
        mBinding?.clickListener = this
    }

    override fun onItemClick(view: View, t: GoodsCategories) {
        GeTuiEventManager.gsManagerEnentAttribute(
            "发现-分类按钮",
            "分类名称",
            t.categoryName
        )

        if (t.categoryName.equals("头条")) {
            ARouterUtils.gotoHeadLineActivity()

        } else {
            if (t.categoryName != "全部") {
                val list: ArrayList<IntentClassify2LevelActivity> = ArrayList()

                // The sorted result is stored back into allData, so later clicks reuse it; for
                // example, sort values 3, 1, 2 become 1, 2, 3.
                allData = allData.sortedBy { it.sort }

                allData.forEach {

                    var ssss = IntentClassify2LevelActivity()
                    ssss.categoryId = it.categoryId
                    ssss.title = it.categoryName
                    // Selection matches by name, so every category sharing the clicked name is
                    // marked selected.
                    if (it.categoryName == t.categoryName) {
                        ssss.selected = true
                    }
                    if (it.categoryName == "热销") {
                        ssss.title = "热销"
                    }
                    list.add(ssss)
                }

                ARouterUtils.gotoClassify2LevelActivity(list)
            } else {
                ARouterUtils.gotoClassify1LevelActivity()
            }
        }


    }


}
