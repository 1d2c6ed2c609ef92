/*
 * Lets the user write a question on an existing ask and attach up to three images before posting
 * it. The ask from the arguments seeds the view model, which is bound to the layout. The send
 * button calls postAsk, and a result closes any open detail screen, opens a new one for the
 * returned ask and finishes the host. Images live in imagePaths, whose trailing empty string
 * stands for the add cell. Picking and deleting edit that list, refresh the adapter and push the
 * list to the view model.
 */
package com.quamemex.fq.video.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingLoadingViewModelFragment
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.databinding.FragmentCourseAskPostBinding
import com.quamemex.fq.ui.question.adapter.AskQuestionAnnexAdapter
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.PhotoPicUtils
import com.quamemex.fq.video.activity.CourseAskDetailActivity
import com.quamemex.fq.video.viewmodel.CourseAskPostViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.welvoria.ll.git.base_logic.utils.ActivityMangers
import com.welvoria.ll.git.base_logic.utils.PicUtils
import java.util.LinkedList

class CourseAskPostFragment : BaseBindingLoadingViewModelFragment<CourseAskPostViewModel, FragmentCourseAskPostBinding>() {
    companion object {
        fun newInstance(askBean: AskBean): CourseAskPostFragment = CourseAskPostFragment().apply {
            arguments = Bundle().apply {
                putSerializable("askBean", askBean)
            }
        }
    }

    override fun createViewModel(): CourseAskPostViewModel = ViewModelProvider(this)[CourseAskPostViewModel::class.java]

    override fun getBundle(bundle: Bundle) {
        super.getBundle(bundle)
        // The cast throws if the argument is absent, so the fragment relies on being built through
        // newInstance.
        val askBean = bundle.getSerializable("askBean") as AskBean
        viewModel.initAskBean(askBean)
    }

    override fun getContentLayoutId() = R.layout.fragment_course_ask_post

    override fun initListener() {
        super.initListener()
        mbinding.leftIconClick.setOnClickListener { requireActivity().finish() }
        mbinding.nextStepBtn.setOnClickListener { viewModel.postAsk() }
    }

    override fun obserData() {
        super.obserData()
        viewModel.postResult.observe(this) {
            // Closing the existing detail activity first means only the newly opened one shows the
            // posted ask.
            ActivityMangers.getAppManager().finishActivity(CourseAskDetailActivity::class.java)
            it.singleGet = true
            ARouterUtils.gotoCourseAskDetailActivity(it)
            requireActivity().finish()
        }
    }

    override fun initView() {
        super.initView()
        mbinding.viewmodel = viewModel
        mbinding.executePendingBindings()
        // Seeds the list with the empty placeholder, so the grid starts with just the add cell.
        imagePaths.add("")
        // Three columns, matching the three-image limit used below.
        val manager: GridLayoutManager = GridLayoutManager(activity, 3)
        mbinding.recyContent.layoutManager = manager
        askQuestionAnnexAdapter = AskQuestionAnnexAdapter()
        askQuestionAnnexAdapter!!.setOnItemClickListener(object : AskQuestionAnnexAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Free slots passed to the picker: ["a", ""] gives 3 - 1 = 2, while a full ["a",
                // "b", "c"] with no placeholder gives 0.
                val askQuestionImage = if (imagePaths.contains("")) {
                    3 - (imagePaths.size - 1)
                } else {
                    3 - imagePaths.size
                }
                PhotoPicUtils.getInstance().requestCameraAndPhotoAccessAsk(this@CourseAskPostFragment, askQuestionImage, false)
            }

            override fun onDeleteClick(position: Int) {
                imagePaths.removeAt(position)
                askQuestionAnnexAdapter!!.notifyDataSetChanged()
                // Deleting from a full list leaves no placeholder: ["a", "b", "c"] minus "b"
                // becomes ["a", "c"], and the empty string is appended so the add cell returns.
                if (!imagePaths.contains("")) {
                    imagePaths.add("")
                    askQuestionAnnexAdapter!!.notifyDataSetChanged()
                }
                viewModel.changeImagePaths(imagePaths)
            }

        })
        mbinding.recyContent.adapter = askQuestionAnnexAdapter
        askQuestionAnnexAdapter!!.setNewData(imagePaths)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the PictureSelector image choice
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val localMediaList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (localMediaList != null && localMediaList.size > 0) {
                for (i in localMediaList.indices) {
                    val mFinalImgUrl = PicUtils.getPath(localMediaList[i])
                    // While there is room, new paths go before the placeholder; at size three the
                    // last slot is overwritten. From ["a", ""] with two picks, "x" is inserted to
                    // give ["a", "x", ""], then "y" replaces the placeholder, giving ["a", "x",
                    // "y"].
                    if (imagePaths.size >= 3)  {
                        imagePaths[imagePaths.size - 1] = mFinalImgUrl
                        askQuestionAnnexAdapter!!.notifyDataSetChanged()
                    } else {
                        imagePaths.add(imagePaths.size - 1, mFinalImgUrl)
                        askQuestionAnnexAdapter!!.notifyDataSetChanged()
                    }
                }
                // Sent once after the whole batch, not once per image.
                viewModel.changeImagePaths(imagePaths)
            }

        }

    }

    lateinit var askQuestionAnnexAdapter: AskQuestionAnnexAdapter
    private val imagePaths = LinkedList<String>() //图片路径
}
