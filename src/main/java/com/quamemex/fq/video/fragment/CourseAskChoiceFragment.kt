/*
 * Shows the selected-questions list for a course question, backed by a paging list base class and
 * a view model. The AskBean arrives in the arguments under "askBean" and is handed to the view
 * model. The view model's first page replaces the list contents, and each later page is appended
 * to them. A footer view built on request carries a button that opens the question-posting screen
 * with the view model's AskBean, while the title bar's left icon closes the host activity.
 */
package com.quamemex.fq.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingListViewModelFragment
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.video.adapter.CourseAskChoiceLevel1Adapter
import com.quamemex.fq.video.viewmodel.CourseAskChoiceViewModel

/**
 * 课后精选提问界面
 */
class CourseAskChoiceFragment :
    BaseBindingListViewModelFragment<CourseAskChoiceViewModel, AskBean, CourseAskChoiceLevel1Adapter>() {

    override fun setAdpter(): CourseAskChoiceLevel1Adapter = CourseAskChoiceLevel1Adapter()

    override fun createViewModel(): CourseAskChoiceViewModel {
        return ViewModelProvider(this).get(CourseAskChoiceViewModel::class.java)
    }

    /**
     * The cast has no null check, so the fragment must be created through newInstance, which
     * stores the bean under this same key.
     */
    override fun getBundle(bundle: Bundle) {
        super.getBundle(bundle)
        val bean = bundle.getSerializable("askBean") as AskBean
        viewModel.initAskBean(bean)
    }

    override fun obserData() {
        super.obserData()
        // firstAsks resets the adapter data, for example on the first load or a refresh, while
        // nextPageAsks appends to it, so pages arrive in order after the first.
        viewModel.firstAsks.observe(this, {
            setNewData(it)
        })
        viewModel.nextPageAsks.observe(this, {
            addData(it)
        })
    }

    override fun initView() {
        super.initView()
        binding.list.setBackgroundColor(resources.getColor(R.color.color_bg_F4F4F4))
        if (viewModel.askBean != null && viewModel.askBean!!.list[viewModel.askBean!!.list.size - 1].type == 0) {
        }
    }

    override fun initListener() {
        super.initListener()
        binding.leftIconClick.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * The inflate call passes the list's parent only to supply layout params and does not attach
     * the view, so the caller must add the returned view itself.
     */
    fun initBottomView(): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            R.layout.bottom_view_choice_ask,
            binding.list.parent as ViewGroup,
            false
        )
        val nextStepBtn = view.findViewById<TextView>(R.id.next_step_btn)
        nextStepBtn.setOnClickListener {
            // The host activity is finished after navigating, so pressing back from the posting
            // screen does not return here.
            ARouterUtils.gotoCourseAskPostActivity(viewModel.askBean)
            requireActivity().finish()
        }
        return view
    }


    override fun setTitleName(): String = "精选提问"

    companion object {
        @JvmStatic
        fun newInstance(askBean: AskBean): CourseAskChoiceFragment {
            val courseAskChoiceFragment = CourseAskChoiceFragment();
            val bundle = Bundle();
            bundle.putSerializable("askBean", askBean)
            courseAskChoiceFragment.arguments = bundle;
            return courseAskChoiceFragment;
        }
    }
}
