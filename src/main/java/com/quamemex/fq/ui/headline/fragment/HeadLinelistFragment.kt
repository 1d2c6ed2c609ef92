/*
 * Shows one news category as a paging list. newInstance stores the category in the arguments,
 * getBundle reads it back and passes it to the view model, and obserData sends the view model's
 * first page to setNewData and later pages to addData.
 */
package com.quamemex.fq.ui.headline.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.base.BaseBindingListViewModelFragment
import com.quamemex.fq.bean.NewsBean
import com.quamemex.fq.bean.NewsCategory
import com.quamemex.fq.ui.headline.HeadLineListAdapter
import com.quamemex.fq.ui.headline.viewmodel.HeadLineListViewModle

class HeadLinelistFragment :
    BaseBindingListViewModelFragment<HeadLineListViewModle, NewsBean, HeadLineListAdapter>() {

    companion object {
        fun newInstance(category: NewsCategory): HeadLinelistFragment {
            var instant = HeadLinelistFragment()
            var bundle = Bundle()
            bundle.putSerializable("newsCategory", category)
            instant.arguments = bundle
            return instant
        }
    }

    override fun hideTitle(): Boolean = true
    override fun setTitleName(): String = ""

    override fun setAdpter(): HeadLineListAdapter = HeadLineListAdapter(null)


    override fun createViewModel(): HeadLineListViewModle =
        ViewModelProvider(this).get(HeadLineListViewModle::class.java)

    override fun obserData() {
        super.obserData()
        // news replaces the whole list, while nextPageNews appends to it, so a refresh resets the
        // list and a load-more extends it.
        viewModel.news.observe(this, Observer { setNewData(it) })


        viewModel.nextPageNews.observe(this, Observer { addData(it) })

    }


    override fun getBundle(bundle: Bundle) {
        super.getBundle(bundle)
        // The cast fails if the fragment was created without newInstance, because the key is then
        // absent from the bundle.
        val category: NewsCategory = bundle.getSerializable("newsCategory") as NewsCategory
        viewModel.initCategory(category)
    }
}
