/*
 * Lists the user's agreements under the title 我的协议 in the shared list layout, with refresh and
 * load-more turned off. Each list the view model publishes replaces the adapter data.
 */
package com.quamemex.fq.video.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.base.BaseBindingListViewModelFragment
import com.quamemex.fq.bean.AgreementBean
import com.quamemex.fq.video.adapter.MyAgreementsAdapter
import com.quamemex.fq.video.viewmodel.MyAllAgreementsViewModel

class MyAllAgreementsFragment : BaseBindingListViewModelFragment<MyAllAgreementsViewModel, AgreementBean.Agreement, MyAgreementsAdapter>() {
    override fun setTitleName() = "我的协议"

    /**
     * Created once with the fragment; setAdpter hands out this same instance on every call.
     */
    val adapter = MyAgreementsAdapter()

    override fun obserData() {
        super.obserData()
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel?.agreementLsit?.observe(viewLifecycleOwner) {
            setNewData(it)
        }
    }

    override fun createViewModel() = ViewModelProvider(this).get(MyAllAgreementsViewModel::class.java)

    override fun setAdpter() = adapter

    override fun enableRefresh() = false

    override fun enableLoadMore() = false

    companion object {
        @JvmStatic
        fun newInstance() = MyAllAgreementsFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
