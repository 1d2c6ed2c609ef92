/*
 * Shows the user's agreements in its own layout, with a back icon that finishes the host activity.
 * initView starts the load and attaches the adapter, and every list the view model publishes
 * replaces the adapter's data.
 */
package com.quamemex.fq.video.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingLoadingViewModelFragment
import com.quamemex.fq.databinding.FragmentMyAgreementsBinding
import com.quamemex.fq.video.adapter.MyAgreementsAdapter
import com.quamemex.fq.video.viewmodel.MyAllAgreementsViewModel

class MyAllAgreementsFragmentNew : BaseBindingLoadingViewModelFragment<MyAllAgreementsViewModel, FragmentMyAgreementsBinding>() {

    /**
     * One adapter lives as long as the fragment and is reattached to each new list view in
     * initView.
     */
    val adapter = MyAgreementsAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = MyAllAgreementsFragmentNew().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun getContentLayoutId() = R.layout.fragment_my_agreements

    override fun initView() {
        super.initView()
        // The load is started again each time the view is set up.
        viewModel.fetchNewData()
        mbinding.list.adapter = adapter
        mbinding.leftIconClick.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun obserData() {
        super.obserData()
        // Tied to the view lifecycle, so each new view registers its own observer and the old one
        // goes away with the old view.
        viewModel?.agreementLsit?.observe(viewLifecycleOwner) {
            adapter.setNewData(it)
        }
    }

    override fun createViewModel() = ViewModelProvider(this).get(MyAllAgreementsViewModel::class.java)
}
