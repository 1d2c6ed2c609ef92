/*
 * Shows the message thread of one course question, together with buttons to browse selected
 * questions or ask again. The AskBean from the arguments seeds the view model. Each list emission
 * replaces the adapter data, scrolls to the newest entry and uses the last entry's type to choose
 * which bottom button is visible. The course header appears only when a courseware name exists. A
 * long press on the last entry offers a revoke option when that entry is the user's own message,
 * and a revoke result makes the view model fetch the list again.
 */
package com.quamemex.fq.video.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingLoadingViewModelFragment
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.bean.AskDetailBean
import com.quamemex.fq.databinding.FragmentCourseaskDetailBinding
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.video.adapter.CourseAskDetailAdapter
import com.quamemex.fq.video.viewmodel.CourseAskDetailViewModel
import com.quamemex.fq.widget.PopupList
import com.quamemex.fq.widget.SpaceItemDecoration
import com.welvoria.ll.git.base_logic.utils.DisplayUtil

/**
 * 课后提问详情界面
 */
class CourseAskDetailFragment :
    BaseBindingLoadingViewModelFragment<CourseAskDetailViewModel, FragmentCourseaskDetailBinding>() {

    /**
     * Created with the fragment and attached in initView, where stable IDs are turned on before
     * the adapter reaches the RecyclerView. RecyclerView rejects that setting once an adapter has
     * observers.
     */
    val madapter = CourseAskDetailAdapter()
    override fun createViewModel(): CourseAskDetailViewModel {
        return ViewModelProvider(this).get(CourseAskDetailViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        val layoutmanager = LinearLayoutManager(activity)
        layoutmanager.isSmoothScrollbarEnabled = false
        mbinding.recycle.setHasFixedSize(false)
        mbinding.recycle.layoutManager = layoutmanager
        // The spacing between items is 15dp, converted to pixels.
        mbinding.recycle.addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(15f)))

        madapter.setHasStableIds(true)
        mbinding.recycle.adapter = madapter
        // The header is filled here from the initial bean. It is filled again in the list
        // observer, because netAskBean can replace currentAskBean after this runs.
        if (!viewModel.currentAskBean.coursewareName.isNullOrEmpty()) {
            mbinding.coursenameBg.visibility = View.VISIBLE
            mbinding.coursename.text = viewModel.currentAskBean.courseName
            mbinding.coursewarename.text = viewModel.currentAskBean.coursewareName
        }
        madapter.setOnItemChildLongClickListener(object : BaseQuickAdapter.OnItemChildLongClickListener {
            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
                // Only the newest entry can be revoked. With 5 entries only position 4 qualifies.
                if (position == madapter.data.size - 1) {
                    // 最后一个才能撤回
                    val bean = madapter.data[madapter.data.size - 1]
                    // Type 0 marks a message the user sent. checkAnswerType reads the same value
                    // as "no teacher reply yet".
                    if (bean.type == 0) {
                        // 自己发的
                        val lists = ArrayList<String>()
                        lists.add("撤回")
                        val popupList = PopupList(activity)
                        // The popup is anchored to the cons_real_my view of the pressed row.
                        popupList.bind(adapter!!.getViewByPosition(mbinding.recycle, position, R.id.cons_real_my), lists,
                            object : PopupList.PopupListListener {
                                override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
                                    (viewModel as CourseAskDetailViewModel).revokeCourseAsk(bean.questionId)
                                }

                                // Returning true lets the popup show every time.
                                override fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean {
                                    return true
                                }
                            })
                    }
                }
                // The long press is reported as not consumed.
                return false
            }
        })

    }

    override fun obserData() {
        super.obserData()
        viewModel.list.observe(this, {
            madapter.setNewData(it)
            // The size guard skips checkAnswerType for an empty list, so the bottom buttons keep
            // their previous state.
            if (it.size >= 1) {
                checkAnswerType(it[it.size - 1])
            }
            mbinding.recycle.scrollToPosition(it.size - 1)
            if (!viewModel.currentAskBean.coursewareName.isNullOrEmpty()) {
                mbinding.coursenameBg.visibility = View.VISIBLE
                mbinding.coursename.text = viewModel.currentAskBean.courseName
                mbinding.coursewarename.text = viewModel.currentAskBean.coursewareName
            }
        })
        viewModel.netAskBean.observe(this, {
            // This only replaces currentAskBean. The header picks up the new names on the next
            // list emission.
            viewModel.initCurrentAskBean(it)
        })
        // 撤回后重新拉取列表
        viewModel.netRevokeResult.observe(this, {
            viewModel.fetchDetailList()
        })
    }

    override fun getBundle(bundle: Bundle) {
        super.getBundle(bundle)
        val bean = bundle.getSerializable("askBean") as AskBean
        viewModel.initAskBean(bean)
    }

    override fun initListener() {
        super.initListener()
        mbinding.leftIconClick.setOnClickListener {
            requireActivity().finish()
        }
        mbinding.viewChoiceBtn.setOnClickListener {
            ARouterUtils.gotoCourseAskChoiceActivity(viewModel.currentAskBean)
        }
        mbinding.nextStepBtn.setOnClickListener {
            viewModel.askNew()
        }
    }

    /**
     * When the last entry has type 0, nextNoStepBtn is shown and nextStepBtn is hidden, so askNew
     * cannot be triggered until an entry of another type comes last.
     */
    fun checkAnswerType(askBean: AskDetailBean) {
        if (askBean.type == 0) {
            // 老师未回复状态。此时不能再提问
            setIndputEnalble(false)
        } else {
            // 老师已回复，此时可以再次编辑提问
            setIndputEnalble(true)
        }
    }

    /**
     * The two buttons are swapped by visibility rather than one button being enabled or disabled.
     */
    private fun setIndputEnalble(flag: Boolean) {
        if (flag) {
            mbinding.nextNoStepBtn.visibility = View.GONE
            mbinding.nextStepBtn.visibility = View.VISIBLE
        } else {
            mbinding.nextNoStepBtn.visibility = View.VISIBLE
            mbinding.nextStepBtn.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The bean is stored under "askBean", the key that getBundle reads.
         */
        fun newInstance(askBean: AskBean): CourseAskDetailFragment {
            val ask = CourseAskDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("askBean", askBean)
            ask.arguments = bundle
            return ask
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_courseask_detail
    }
}
