/*
 * Settings screen for choosing the follow-system, dark or light theme. initView reads the stored
 * mode, marks its row as selected and disables that row, so only the other modes can be clicked.
 * Each enabled row opens a confirmation dialog, and confirming passes the chosen mode string and
 * the host activity to DarkSetManager. The three mode strings in initView and initListener must
 * match the values AppUtils.getThemeModel returns; any other value leaves every row unselected and
 * enabled.
 */
package com.quamemex.fq.ui.user.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.base.BaseBindingViewModelFragment
import com.quamemex.fq.databinding.FragmentDarkSetBinding
import com.quamemex.fq.dialog.ConfirmDialog
import com.quamemex.fq.ui.user.viewModel.DarkSetViewModel
import com.quamemex.fq.utils.DarkSetManager
import kotlin.jvm.JvmStatic

class DarkSetFragment : BaseBindingViewModelFragment<DarkSetViewModel, FragmentDarkSetBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): DarkSetFragment {
            // The Bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = DarkSetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dark_set
    }

    override fun createViewModel(): DarkSetViewModel {
        return ViewModelProvider(this)[DarkSetViewModel::class.java]
    }

    override fun initView() {
        super.initView()
        when (AppUtils.getThemeModel()) {
            "follow_system_model" -> {
                binding.imgFollowSystem.setSelected(true)
                binding.followSystemBg.isEnabled = false
            }
            "dark_model" -> {
                binding.imgDark.setSelected(true)
                binding.darkBg.isEnabled = false
            }
            "light_model" -> {
                binding.imgNormal.setSelected(true)
                binding.normalBg.isEnabled = false
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Back finishes the whole host activity, not just this fragment.
        binding.titleView.setLeftClickListener { requireActivity().finish() }
        binding.followSystemBg.setOnClickListener { showConfirDialog("follow_system_model") }
        binding.normalBg.setOnClickListener { showConfirDialog("light_model") }
        binding.darkBg.setOnClickListener { showConfirDialog("dark_model") }
    }

    fun showConfirDialog(model: String){
        // A new dialog is built on every click; the listener captures this instance so that cancel
        // can dismiss it.
        var confirmDialog = ConfirmDialog(requireActivity())
        confirmDialog.setTitle("温馨提示")
                .setBtLeft("取消")
                .setBtRight("确定")
                .setContent("新的设置需要重启示例应用才能生效")
                .setOnConfirmDialogClickListener(object : ConfirmDialog.OnTwoButtonClickListener {
                    override fun onCancelClick() {
                        // Cancel only closes the dialog and leaves the theme unchanged.
                        confirmDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        // The dialog text tells the user that the new mode takes effect after the
                        // app restarts.
                        DarkSetManager.getInstance.changeModel(model,requireActivity())
                    }
                })
                .show()
    }
}
