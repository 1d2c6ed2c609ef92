/*
 * Lists agreements still to be signed and numbers each row. On tap it opens a rich-text web view
 * that carries the agreement itself, with signType set to 1.
 */
package com.quamemex.fq.video.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.AgreementBean
import com.quamemex.fq.bean.WebViewBean
import com.quamemex.fq.databinding.ItemNnedSignBinding
import com.quamemex.fq.utils.ARouterUtils

class NeedSignAdapter : BaseQuickAdapter<AgreementBean.Agreement, BaseViewHolder>(R.layout.item_nned_sign) {

    override fun convert(helper: BaseViewHolder, item: AgreementBean.Agreement) {
        val binding = DataBindingUtil.bind<ItemNnedSignBinding?>(helper.itemView)
        binding?.data = item
        // One-based label from the layout position: position 0 shows "1." and position 2 shows
        // "3.".
        binding?.dataindex = "${helper.layoutPosition + 1}."
        helper.itemView.setOnClickListener {
            val bean = WebViewBean().apply {
                richText = true
                title = item.agreementName
                item.courseId = item.courseId
                // This sets signType on the list's own item object, so the change stays in the
                // adapter's data after the tap.
                item.signType = 1
                item.coursename = item.coursename
                agreement = item
            }
            ARouterUtils.gotoWebViewActivity(bean)
        }
    }
}
