/*
 * Renders a mixed list of GoodsCategories as two row kinds chosen by each item's itemType: type 1
 * rows bind the item and the click listener given to the constructor, and every other type binds
 * only the item as a title row.
 */
package com.quamemex.fq.ui.home.adapter

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.GoodsCategories
import com.quamemex.fq.databinding.ActivityClassify1ContentBinding
import com.quamemex.fq.databinding.Classify1evelTitleBinding
import com.quamemex.fq.listener.OnAdapterItemClickListener

class Classify1level(context: Context, list: List<GoodsCategories>, val listener: OnAdapterItemClickListener<GoodsCategories>)
    : BaseMultiItemQuickAdapter<GoodsCategories, BaseViewHolder>(list) {
    init {
        // Type 0 maps to the title layout, and convert treats any type other than 1 the same way,
        // so the itemType values the data carries must match these numbers.
        addItemType(0, R.layout.classify1evel_title) //为不同的item绑定不同的布局
        addItemType(1, R.layout.activity_classify1_content)
    }

    override fun convert(helper: BaseViewHolder?, item: GoodsCategories) {
        when (item.itemType) {
            1 -> {
                var mBinding=DataBindingUtil.bind<ActivityClassify1ContentBinding>(helper?.itemView!!)
                mBinding?.data = item
                mBinding?.listener = listener

            }
            else -> {
                var mBinding=DataBindingUtil.bind<Classify1evelTitleBinding>(helper?.itemView!!)
                mBinding?.data = item }
        }
    }





}
