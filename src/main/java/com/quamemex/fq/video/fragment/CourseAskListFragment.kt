/*
 * Shows a paged list of questions for one course, under a header with a time-sort toggle and a
 * show-newest toggle. The course id and version from the arguments go to the view model, which
 * reloads on every resume and gets each toggle's new selected state. The first page replaces the
 * adapter data and later pages are appended; after either, that page's results are passed to
 * changeLastId.
 */
package com.quamemex.fq.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingListViewModelFragment
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.databinding.FragmentBaseBindingListBinding
import com.quamemex.fq.video.adapter.CourseAskAdapter
import com.quamemex.fq.video.viewmodel.CourseAskListViewModel
import com.luck.picture.lib.tools.DoubleUtils

class CourseAskListFragment : BaseBindingListViewModelFragment<CourseAskListViewModel, AskBean, CourseAskAdapter>() {
    /**
     * Assigned from the header in initView, so seeNow must not be called before initView has run.
     */
    lateinit var onlyNow: TextView

    override fun setAdpter() = CourseAskAdapter()

    override fun createViewModel() = ViewModelProvider(this).get(CourseAskListViewModel::class.java)

    override fun getBundle(bundle: Bundle) {
        super.getBundle(bundle)
        val courseId = bundle.getString("courseId").toString()
        val version = bundle.getInt("version")
        // Runs before observers deliver any page, so the view model already knows which course to
        // load.
        viewModel.initCourseId(courseId, version)
    }

    override fun obserData() {
        super.obserData()
        // Observer bound to the fragment itself rather than to its view lifecycle.
        viewModel.firstAsks.observe(this, {
            setNewData(it)
            viewModel.changeLastId(it.results)
        })

        viewModel.nextPageAsks.observe(this, {
            addData(it)
            viewModel.changeLastId(it.results)
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(courseId: String, ver: Int) = CourseAskListFragment().apply {
            arguments = Bundle().apply {
                putString("courseId", courseId)
                putInt("version", ver)
            }
        }
    }

    override fun setTitleName() = ""
    override fun setEmptyBgColor() = R.color.color_bg_module_floor

    override fun initView() {
        super.initView()
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // The list's parent is passed only so the header gets matching layout params; with attach
        // false, the header is added to the adapter instead.
        val parent = (binding as FragmentBaseBindingListBinding).list.parent as ViewGroup
        val head = layoutInflater.inflate(R.layout.head_course_ask, parent, false)
        val askTime = head.findViewById<TextView>(R.id.tv_time_sort)
        onlyNow = head.findViewById(R.id.tv_see_new)
        askTime.setOnClickListener {
            // A tap that follows the previous one too quickly is dropped, so the selected flag and
            // the view model are not flipped twice.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // The view's selected flag is the only store of the sort choice: the first tap selects
            // it and passes true, and a second tap passes false.
            askTime.isSelected = !askTime.isSelected
            viewModel.sortByTime(askTime.isSelected)
        }

        onlyNow.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            onlyNow.isSelected = !onlyNow.isSelected
            viewModel.seeNow(onlyNow.isSelected)
        }

        adpter?.addHeaderView(head)
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchNewData()
    }

    /**
     * Re-applies the show-newest filter from outside, but only when that toggle is on and the view
     * is resumed; while paused or with the filter off, nothing happens.
     */
    fun seeNow(){
        if (onlyNow.isSelected && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            viewModel.seeNow(onlyNow.isSelected)
        }
    }

    override fun isLazy() = true
}
