/*
 * Binds each agreement row through data binding. On tap it opens a web view screen titled with the
 * agreement name, loading agreementContent as its url, with type 5.
 */
package com.quamemex.fq.video.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.AgreementBean
import com.quamemex.fq.bean.WebViewBean
import com.quamemex.fq.databinding.ItemMyAgreementsBinding
import com.quamemex.fq.utils.ARouterUtils

class MyAgreementsAdapter : BaseQuickAdapter<AgreementBean.Agreement, BaseViewHolder>(R.layout.item_my_agreements) {

    override fun convert(helper: BaseViewHolder, item: AgreementBean.Agreement) {
        // When the view is already bound, DataBindingUtil.bind returns the existing binding, so a
        // recycled row reuses it.
        val binding = DataBindingUtil.bind<ItemMyAgreementsBinding?>(helper.itemView)
        binding?.data = item
        helper.itemView.setOnClickListener {
            val bean = WebViewBean().apply {
                title = item.agreementName
                type = 5
                url = item.agreementContent
            }
            ARouterUtils.gotoWebViewActivity(bean)
        }
    }
}
