/*
 * Binds HomeCourseBean items into the classify2_item layout through data binding and strikes
 * through the original-price text on each bound row.
 */
package com.quamemex.fq.ui.home.adapter

import android.content.Context
import android.graphics.Paint

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.databinding.Classify2ItemBinding

class Classify2LevelAdapter(val context: Context) :
    BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.classify2_item) {


    override fun convert(helper: BaseViewHolder?, item: HomeCourseBean?) {
        // helper is asserted non-null; if binding yields null, the row gets no data and no
        // strike-through.
        val mBinding = DataBindingUtil.bind<Classify2ItemBinding>(helper?.itemView!!)
        if (mBinding != null) {
            mBinding.data = item
            // 原价加删除线
            mBinding.tvHotSellOldPrice?.paint?.flags =
                Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

}
