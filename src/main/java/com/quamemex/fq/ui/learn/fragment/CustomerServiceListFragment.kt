/*
 * Shows the customer service groups as a single list, without a title, pull-to-refresh or
 * load-more. Each value the view model publishes in groupLearnBean replaces the adapter's whole
 * data set.
 */
package com.quamemex.fq.ui.learn.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.quamemex.fq.base.BaseBindingListViewModelFragment
import com.quamemex.fq.bean.GroupLearnBean
import com.quamemex.fq.ui.learn.adapter.CustomerServiceListAdapter
import com.quamemex.fq.ui.learn.viewModel.CustomerServiceViewModle

class CustomerServiceListFragment : BaseBindingListViewModelFragment<CustomerServiceViewModle, GroupLearnBean, CustomerServiceListAdapter>() {

    override fun setAdpter(): CustomerServiceListAdapter {
        return CustomerServiceListAdapter()
    }


    override fun hideTitle(): Boolean {
        return true
    }

    override fun setTitleName(): String {
        return ""
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun createViewModel(): CustomerServiceViewModle {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with other fragments.
        return ViewModelProvider(this).get(CustomerServiceViewModle::class.java)
    }

    override fun obserData() {
        super.obserData()
        viewModel.groupLearnBean.observe(this){
            setNewData(it)
        }

    }

    companion object {

        /**
         * The arguments stay empty because the list takes no input.
         */
        fun newInstance(): CustomerServiceListFragment {

            val args = Bundle()
            val fragment = CustomerServiceListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
