/*
 * Binds HomeCourseBean rows for the new-course list, striking through the old price and setting
 * each row's left margin from margintType: -1 gives an 18dp left margin, and any other value gives
 * none.
 */
package com.quamemex.fq.ui.home.adapter

import android.graphics.Paint

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.databinding.HomeItemNewcouseBinding
import com.quamemex.fq.video.utils.DensityUtil
import com.welvoria.ll.git.base_logic.utils.LogUtils

class HomeNewClassAdapter :
    BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.home_item_newcouse) {
    override fun convert(helper: BaseViewHolder?, item: HomeCourseBean) {
        val mBinding = DataBindingUtil.bind<HomeItemNewcouseBinding>(helper!!.itemView)
        if (null == mBinding) {
            LogUtils.e("binding", "bindingEmpty")
        }
        mBinding?.itemData = item
        mBinding?.tvNewClassOldMoney?.paint?.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        if (item.margintType == -1) {
            // Both branches write leftMargin because recycled rows keep their previous params;
            // assigning layoutParams back applies the change to the view.
            val layoutParams = mBinding!!.parent.layoutParams as RecyclerView.LayoutParams
            layoutParams.leftMargin = DensityUtil.dip2px(mBinding.parent.context, 18f)
            mBinding.parent.layoutParams = layoutParams
        } else {
            val layoutParams = mBinding!!.parent.layoutParams as RecyclerView.LayoutParams
            layoutParams.leftMargin = 0
            mBinding.parent.layoutParams = layoutParams
        }
    }
}
