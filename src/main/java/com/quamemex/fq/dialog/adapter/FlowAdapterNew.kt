package com.quamemex.fq.dialog.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.EntityShopDetailBean
import com.quamemex.fq.databinding.ItemFlowBinding

class FlowAdapterNew : BaseQuickAdapter<EntityShopDetailBean.SkusBean, BaseViewHolder>(R.layout.item_flow) {
    override fun convert(helper: BaseViewHolder, item: EntityShopDetailBean.SkusBean) {
        // bind returns the existing binding when the recycled item view already has one.
        val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView)!!
        binding as ItemFlowBinding
        binding.tvFlow.text = item.skuName
        // SKUs already bought are drawn unchecked, in grey text; the others as selected, in the
        // layout's dark text, as a reused row may carry another SKU's state.
        if (item.isBuyed) {
            helper.itemView.isClickable = false
            binding.tvFlow.isChecked = false
            binding.tvFlow.setTextColor(mContext.resources.getColor(R.color.color_888888))
        } else {
            binding.tvFlow.isChecked = item.isSelected
            binding.tvFlow.setTextColor(mContext.resources.getColor(R.color.color_333333))
        }
        helper.itemView.setOnClickListener {
            if (item.isBuyed) return@setOnClickListener
            // Flips this SKU's selected state, then rebinds every row.
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
    }

}
