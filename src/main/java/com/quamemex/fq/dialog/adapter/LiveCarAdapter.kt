/*
 * Binds each HomeCourseBean into the item_live_car layout, strikes through the old price, and
 * marks the two buy buttons as selected or not. Taps on either button are registered as child
 * clicks for the adapter's owner to handle.
 */
package com.quamemex.fq.dialog.adapter

import android.graphics.Paint
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.databinding.ItemLiveCarBinding

class LiveCarAdapter : BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_live_car) {
    override fun convert(helper: BaseViewHolder, item: HomeCourseBean?) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView)!!
        binding as ItemLiveCarBinding

        binding.data = item
        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.buyNow.isSelected = !item!!.isOver // 是否已过时
        // Selected only for an item that is not over and not type 3 or 4; a live type-3 item has
        // buy-now selected but not buy-car.
        binding.buyCar.isSelected = !item.isOver && !item.checkIsType3OrType4() // 类型为3或4不展示
        helper.addOnClickListener(R.id.buy_now)//立即购买
        helper.addOnClickListener(R.id.buy_car)//加入购物车

    }
}
