/*
 * Binds each GroupLearnBean row to its data-binding layout. Tapping a row opens the customer
 * service detail screen for that item's category.
 */
package com.quamemex.fq.ui.learn.adapter

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.GroupLearnBean
import com.quamemex.fq.databinding.ItemCustomerServicelistBinding
import com.quamemex.fq.utils.ARouterUtils

class CustomerServiceListAdapter :BaseQuickAdapter<GroupLearnBean, BaseViewHolder>(R.layout.item_customer_servicelist){
    override fun convert(helper: BaseViewHolder, item: GroupLearnBean?) {
        val bind = DataBindingUtil.bind<ItemCustomerServicelistBinding>(helper.itemView)
        bind?.data = item

        helper.itemView.setOnClickListener {
            // A null item passes a null category id to the router.
            ARouterUtils.gotoCustomerServiceDetailACtivity(item?.categoryId)
        }
    }
}
