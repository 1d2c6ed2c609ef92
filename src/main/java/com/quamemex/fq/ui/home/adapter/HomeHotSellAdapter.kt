/*
 * Binds HomeCourseBean rows for a hot-sell list whose spacing depends on isHome. Off the home
 * page, the shadow view gets the dp_6 dimension as its shadow margin and radius; on the home page,
 * that value becomes plain layout margins instead. The old price is struck through on each bound
 * row.
 */
package com.quamemex.fq.ui.home.adapter

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.databinding.HomeHotSellItemBinding
import com.quamemex.fq.video.utils.DensityUtil
import com.welvoria.ll.git.mvvm.extras.getRDimenPx

class HomeHotSellAdapter(val context: Context, val isHome: Boolean) :
    BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.home_hot_sell_item) {

    var dp = DensityUtil.dip2px(context, 7.5f)

    override fun convert(helper: BaseViewHolder?, item: HomeCourseBean) {
        val mBinding = DataBindingUtil.bind<HomeHotSellItemBinding>(helper?.itemView!!)
        if (mBinding != null) {
            mBinding.data = item
            mBinding.isHome = isHome
            mBinding.tvHotSellOldPrice?.paint?.flags =
                Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG


            val spacing = getRDimenPx(R.dimen.dp_6)

            if (!isHome) {
                mBinding.shadowView.setShadowMargin(spacing, spacing, spacing, spacing)
                mBinding.shadowView.setShadowRadius(spacing)
            } else {
                // The cast assumes the shadow view's parent supplies margin-capable params; all
                // four sides get the same dp_6 spacing in pixels.
                var marLay = mBinding.shadowView.layoutParams as ViewGroup.MarginLayoutParams
                marLay.setMargins(spacing, spacing, spacing, spacing)

            }
        }


        // Both branches set the current price to 15sp, so the text size is the same whatever the
        // price.
        if (item.nowPrice?.toInt() == 0) {
            mBinding?.tvHotSellNowPrice!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        } else {
            mBinding?.tvHotSellNowPrice!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
    }

}
