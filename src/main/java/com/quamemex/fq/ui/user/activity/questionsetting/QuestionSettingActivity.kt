/*
 * Displays and saves question-practice preferences, and in mode 1 it also offers a course picker
 * that triggers a data repair. initView first loads textSize, autoNext and autoAnalysis from
 * TkSPUtils, and writes the default back for any missing key. After that, each control writes its
 * new value and the isNoSetting flag at once. Course nodes arrive from viewModel.liveCourseResult
 * through setCoursePop into popAdapter. Clicking a branch expands or collapses it, while clicking
 * a leaf asks for confirmation, runs viewModel.fixData and reports the result in a second popup.
 * The type extra chooses which controls are shown and whether an event is posted on destroy.
 */
package com.quamemex.fq.ui.user.activity.questionsetting

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.databinding.ActivityQuestionSettingBinding
import com.quamemex.fq.rxBus.BaseEvent
import com.quamemex.fq.rxBus.RxBus
import com.quamemex.fq.ui.user.activity.questionsetting.adapter.QuestionLibCourseAdapter
import com.quamemex.fq.utils.TkSPUtils
import com.lxj.xpopup.XPopup
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.bean.question.QuestionVersion
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.mvvm.extras.observe
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class QuestionSettingActivity : MActivity<ActivityQuestionSettingBinding>() {
    /**
     * Builds a child DI container over the nearest parent one, with questionSettingDIModule added;
     * viewModel below is resolved from it.
     */
    override val di: LazyDI by subDI(closestDI()) {
        import(questionSettingDIModule)
    }
    override val viewModel: QuestionSettingViewModel by instance()
    override val layoutId: Int = R.layout.activity_question_setting
    private lateinit var popAdapter: QuestionLibCourseAdapter
    /**
     * The generated injector fills this from the launching intent's "type" extra; 0 shows the
     * remark area and finish button, while 1 shows the fix-data entry instead.
     */
    @Autowired
    @JvmField
    var type = 0

    // 字体大小设置， 默认14号字体
    private var textSize = "1"

    // 是否自动跳转下一题， 默认自动直接下一题
    private var autoNext = "1"

    // 是否默认显示解析， 默认不显示解析
    private var autoAnalysis = "2"

    /**
     * Only the type 1 branch reads this, where it decides whether the fix-data row and its tip are
     * shown.
     */
    private var openFixData = true

    override fun initView() {
        // An empty or missing stored value counts as unset, so the field default is saved instead.
        if (!TextUtils.isEmpty(TkSPUtils.getString("textSize"))) {
            textSize = TkSPUtils.getString("textSize")
        } else {
            TkSPUtils.putString("textSize", textSize)
        }
        if (!TextUtils.isEmpty(TkSPUtils.getString("autoNext"))) {
            autoNext = TkSPUtils.getString("autoNext")
        } else {
            TkSPUtils.putString("autoNext", autoNext)
        }
        if (!TextUtils.isEmpty(TkSPUtils.getString("autoAnalysis"))) {
            autoAnalysis = TkSPUtils.getString("autoAnalysis")
        } else {
            TkSPUtils.putString("autoAnalysis", autoAnalysis)
        }
        binding.tvSize1.setOnClickListener { clickSize(0) }
        binding.tvSize2.setOnClickListener { clickSize(1) }
        binding.tvSize3.setOnClickListener { clickSize(2) }
        // Any other type value leaves every view at its layout default.
        when (type) {
            0 -> {
                binding.consNextRemark.visibility = View.VISIBLE
                binding.nextStepBtn.text = "设置完毕"
                binding.llFixData.visibility = View.GONE
                binding.tvFixDataTip.visibility = View.GONE
            }
            1 -> {
                binding.consNextRemark.visibility = View.GONE
                binding.nextStepBtn.visibility = View.GONE
                binding.llFixData.visibility = if (openFixData) View.VISIBLE else View.GONE
                binding.tvFixDataTip.visibility = if (openFixData) View.VISIBLE else View.GONE
            }
        }
        // Only the string "1" turns a switch on; "2" or any other stored value shows it off.
        binding.switchNext.isSelected = autoNext == "1"
        binding.switchAnalysis.isSelected = autoAnalysis == "1"
        // Maps the stored 1-based size to an index, e.g. "2" becomes 1 and shows 16sp; this call
        // also rewrites textSize and sets isNoSetting even if the user changes nothing.
        clickSize(textSize.toInt() - 1)

        // Each toggle is saved at once, so leaving without the finish button still keeps the
        // choice.
        binding.switchNext.setOnClickListener {
            binding.switchNext.isSelected = !binding.switchNext.isSelected
            autoNext = if (binding.switchNext.isSelected) "1" else "2"
            TkSPUtils.putString("autoNext", autoNext)
            TkSPUtils.putBoolean("isNoSetting", true)
        }
        binding.switchAnalysis.setOnClickListener {
            binding.switchAnalysis.isSelected = !binding.switchAnalysis.isSelected
            autoAnalysis = if (binding.switchAnalysis.isSelected) "1" else "2"
            TkSPUtils.putString("autoAnalysis", autoAnalysis)
            TkSPUtils.putBoolean("isNoSetting", true)
        }

        popAdapter = QuestionLibCourseAdapter()
        // onClickNode reports the rows that changed, how many child rows appeared or vanished
        // below the clicked one, and whether it expanded; a changeSize of zero is treated as a
        // leaf selection.
        popAdapter.setOnItemClickListener { _, _, position ->
                (popAdapter.data[position] as TreeNode).also {
                    it.onClickNode(popAdapter.data,
                        position,
                        false) { clickNode, changeSize, expand, changePosArr ->
                        // 全改
                        changePosArr.forEach {
                            popAdapter.notifyItemChanged(it)
                        }
                        if (changeSize > 0) {
                            // 插入
                            if (expand) {
                                // Children sit directly after the clicked row, e.g. clicking
                                // position 3 with four children inserts rows 4 to 7.
                                popAdapter.onNotifyItemRangeInserted(position + 1, changeSize)
                            } else {
                                popAdapter.onNotifyItemRangeRemoved(position + 1, changeSize)
                            }
                        } else {
                            // 末级，选择之后的操作
                            val courseName = when (val item = clickNode) {
                                is UserCourse -> {
                                    item.courseName
                                }
                                is QuestionVersion -> {
                                    item.courseName
                                }
                                else -> {
                                    "--"
                                }
                            }

                            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                                TipPop(
                                    this,
                                    "即将进行数据修复",
                                    "确定要修复课程《$courseName》吗？",
                                    "取消",
                                    "确定"
                                ) { isOk ->
                                    if (isOk) {
                                        // Other node types yield null for both courseId and
                                        // learningVersion, and the nulls are passed to fixData
                                        // unchanged.
                                        val courseId = when (val item = clickNode) {
                                            is UserCourse -> {
                                                item.courseId
                                            }
                                            is QuestionVersion -> {
                                                item.courseId
                                            }
                                            else -> {
                                                null
                                            }
                                        }
                                        val learningVersion = when (val item = clickNode) {
                                            is UserCourse -> {
                                                item.learningVersion
                                            }
                                            is QuestionVersion -> {
                                                // QuestionVersion supplies its version field where
                                                // UserCourse supplies learningVersion.
                                                item.version
                                            }
                                            else -> {
                                                null
                                            }
                                        }
                                        // The safe call sets the loading text only when a loading
                                        // view exists.
                                        delegateImp.stateLoadingView?.setTip("正在进行数据修复，请耐心等待")
                                        // The callback hides the course panel only on success,
                                        // then shows a result popup: a fixed title and message on
                                        // success, or msg as the title with no body on failure.
                                        viewModel.fixData(
                                            courseId,
                                            learningVersion
                                        ) { isSuccess, msg ->
                                            if (isSuccess) binding.flShowHidePop.visibility =
                                                View.GONE
                                            XPopup.Builder(this).dismissOnTouchOutside(false)
                                                .asCustom(TipPop(
                                                    this,
                                                    if (isSuccess) "数据修复完毕" else msg,
                                                    if (isSuccess) "课程《$courseName》已修复完毕。" +
                                                            "请前往题库查看，如有其他问题，请联系您的学管老师" else null,
                                                    null,
                                                    "确定"
                                                )).show()
                                        }
                                    }
                                }
                            ).show()
                        }
                    }
                }
            }
        binding.rvPop.adapter = popAdapter
        // Each emission of liveCourseResult is handed to setCoursePop.
        observe(viewModel.liveCourseResult, ::setCoursePop)
        binding.tvFixData.onClick {
            // The panel opens and data loads only when AppUtils.checkLogin() returns false.
            if (!AppUtils.checkLogin()) {
                binding.flShowHidePop.visibility = View.VISIBLE
                viewModel.loadData(true)
            }
        }
        // This button is hidden in type 1; it saves all three values again before closing.
        binding.nextStepBtn.setOnClickListener {
            TkSPUtils.putString("textSize", textSize)
            TkSPUtils.putString("autoNext", autoNext)
            TkSPUtils.putString("autoAnalysis", autoAnalysis)
            TkSPUtils.putBoolean("isNoSetting", true)
            finish()
        }
    }

    fun setCoursePop(list: List<TreeNode>) {
        // Passes viewModel.isRefresh as the second argument of addDatas, together with the new
        // nodes.
        popAdapter.addDatas(list, viewModel.isRefresh)
    }

    /**
     * Back first closes an open course panel; only a second press runs the normal back handling.
     */
    override fun onBackPressed() {
        if (binding.flShowHidePop.visibility == View.VISIBLE) binding.flShowHidePop.visibility =
            View.GONE
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only type 0 posts an event on the RxBus when the screen is destroyed, with code 7 and no
        // payload.
        if (type == 0) {
            val baseEvent = BaseEvent<Any>(7, null)
            RxBus.getIntance().post(baseEvent)
        }
    }

    /**
     * The parameter type shadows the field of the same name and must be 0 to 2; an index such as
     * 3, from a stored "4", makes the list lookup throw.
     */
    private fun clickSize(type: Int) {
        binding.tvSize1.isSelected = type == 0
        binding.tvSize2.isSelected = type == 1
        binding.tvSize3.isSelected = type == 2
        listOf(14f, 16f, 18f)[type].also {
            binding.tvSizeContent.textSize = it
        }
        // The size is stored 1-based, so index 2 is saved as "3".
        textSize = "${type + 1}"
        TkSPUtils.putString("textSize", textSize)
        TkSPUtils.putBoolean("isNoSetting", true)
    }
}
